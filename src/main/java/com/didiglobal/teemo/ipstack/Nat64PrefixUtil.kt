/*
 * Finds a NAT64 prefix for a network and treats the network as IPv6-only only when that prefix was
 * actually discovered. refresh tries three sources in order. First comes the system-provided
 * prefix on API 30 and later. Next is a DNS lookup of ipv4only.arpa whose IPv6 answer must end in
 * a known suffix. Last is the fixed 64:ff9b:: prefix when configuration allows it. Every
 * isIPv6Only call overwrites prefix and source.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import android.os.Build
import com.peltelin.driver.util.SystemServiceHelper
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

class Nat64PrefixUtil:IPv6OnlyWorker {

    companion object {
        private const val WELL_KNOWN_IPV4ONLY_SERVER_HOST = "ipv4only.arpa."
        private const val WELL_KNOWN_NAT64_PREFIX = "64:ff9b::"
        private val WELL_KNOWN_IPV4ONLY_SERVER_IP = listOf(
            "::c000:aa", "::c000:ab"
        )

        /**
         * Dropping this many characters keeps the prefix's trailing colons, so 64:ff9b::c000:aa
         * becomes 64:ff9b::.
         */
        private const val WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH = 7
    }

    enum class Source(val value: Int){
        None(0),
        System(1),
        IPv4OnlyServer(2),
        Default(3),
    }

    var prefix: String = ""

    var source: Source = Source.None

    /**
     * Holds the message of the last unexpected lookup failure and is never reset by later
     * successful refreshes.
     */
    var errorMsg: String = ""

    override fun isIPv6Only(properties: LinkProperties?): Boolean {
        refresh(properties)
        // A Default source is a guess rather than evidence, so it yields false even though prefix
        // is set.
        return source != Source.None && source != Source.Default && prefix.isNotEmpty()
    }

    private fun refresh(properties: LinkProperties?) {
        var systemPrefix = ""
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.R) {
            properties?.let {
                // LinkProperties.nat64Prefix exists only from API 30, and a null prefix or address
                // leaves systemPrefix empty.
                systemPrefix = properties.nat64Prefix?.address?.let { SystemServiceHelper.getHostAddress(it) }?:""
            }
        }
        if (systemPrefix.isNotEmpty()) {
            source = Source.System
            prefix = systemPrefix
            return
        }
        // The lookup blocks on DNS. An answer with no IPv6 address makes first throw
        // NoSuchElementException, which, like UnknownHostException, counts as no prefix and is not
        // recorded.
        runCatching {
            InetAddress.getAllByName(WELL_KNOWN_IPV4ONLY_SERVER_HOST)
                .first { it is Inet6Address }
                .let { SystemServiceHelper.getHostAddress(it as Inet6Address) }
                .takeIf { host ->
                    WELL_KNOWN_IPV4ONLY_SERVER_IP.any { host.endsWith(it, ignoreCase = true) }
                }
        // strip the embedded IPv4 part so only the NAT64 prefix remains
        }.onSuccess { it -> systemPrefix = it?.dropLast(WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH)?:"" }
        .onFailure { it ->
            if (it !is UnknownHostException && it !is NoSuchElementException) {
                errorMsg = it.message?:""
            }
        }
        if (systemPrefix.isNotEmpty()) {
            source = Source.IPv4OnlyServer
            prefix = systemPrefix
            return
        }
        // When no source matches and the default is disabled, source and prefix are cleared.
        if (IpStackConfig.useDefaultNAT64Prefix){
            source = Source.Default
            prefix = WELL_KNOWN_NAT64_PREFIX
        } else {
            source = Source.None
            prefix = ""
        }

    }
}
