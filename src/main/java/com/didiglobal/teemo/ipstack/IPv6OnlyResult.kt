/*
 * Detection code sets the three check results and the NAT64 prefix with its source, and appends
 * any errors. finish then compares the results with IpStackConfig's reference flags and writes
 * trackMsg. errorMsg grows without limit but is cut to 60 characters when read.
 */
package com.didiglobal.teemo.ipstack

/**
 * Holds one IPv6-only detection pass; call finish() before reading isIPv6Only or trackMsg, since
 * both are only filled there.
 */
internal class IPv6OnlyResult {
    var dnsServersResult: Boolean = false
    var localIpsResult: Boolean = false
    var nat64PrefixSource: Int = 0
    var nat64PrefixResult: Boolean = false
    var nat64Prefix: String = ""
    var isIPv6Only: Boolean = false
    var trackMsg: String = ""
    var errorMsg: String = ""
        get() {
            // 最多保留前60个字符
            return if (field.length >= 60) {
                // A value of exactly 60 characters comes back whole as well.
                field.substring(0, 60)
            } else {
                field
            }
        }

    fun appendErrorMsg(msg: String) {
        // Each message gets a leading space, so after the first append errorMsg starts with a
        // blank.
        errorMsg += " $msg"
    }

    fun finish(): IPv6OnlyResult {
        // IPv6-only needs each check's result to equal its configured reference flag and at least
        // one check to be true, so EMPTY is always false.
        isIPv6Only = IpStackConfig.refLocalIps == localIpsResult &&
                IpStackConfig.refDnsServers == dnsServersResult &&
                IpStackConfig.refNat64Prefix == nat64PrefixResult &&
                (localIpsResult || dnsServersResult || nat64PrefixResult)
        // Comma list: isIPv6Only, then reference and result pairs for local IPs, DNS servers and
        // NAT64, then the prefix ("no" if empty) and its source.
        val sb = StringBuffer()
        // Example: with every reference and result true, prefix 64:ff9b:: and source 1, trackMsg
        // is "1,1,1,1,1,1,1,64:ff9b::,1".
        sb.append(isIPv6Only.toInt()).append(",")
        sb.append(IpStackConfig.refLocalIps.toInt())
                .append(",").append(localIpsResult.toInt())
                .append(",").append(IpStackConfig.refDnsServers.toInt())
                .append(",")
        sb.append(dnsServersResult.toInt())
        sb.append(",")
        sb.append(IpStackConfig.refNat64Prefix.toInt())
        sb.append(",")
        sb.append(nat64PrefixResult.toInt())
        sb.append(",")
        sb.append(if (nat64Prefix.isNotEmpty()) nat64Prefix else "no")
        sb.append(",").append(nat64PrefixSource)
        trackMsg = sb.toString()
        return this
    }

    private fun Boolean.toInt(): Int = if (this) 1 else 0

    companion object {
        /**
         * Built once when the companion is initialised, so its trackMsg holds the reference flags
         * as they were at that moment.
         */
        val EMPTY: IPv6OnlyResult = IPv6OnlyResult().finish()
    }
}
