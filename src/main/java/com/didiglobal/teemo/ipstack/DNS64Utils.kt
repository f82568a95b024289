/*
 * Fills an IPv6OnlyResult by running the enabled checks in order: local addresses, then DNS
 * servers, then the NAT64 prefix. It stops at the first enabled check that fails. The finally
 * block always stores the finished result in DNS64.result, including partial results from early
 * returns and exception messages.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

internal object DNS64Utils {

    fun update(properties: LinkProperties?) {
        val result = IPv6OnlyResult()
        try {
            if (IpStackConfig.refLocalIps) {
                result.localIpsResult = LocalIpsUtil.isIPv6Only(properties)
                // 本地IP地址未判定为IPv6-only网络，直接返回
                if (!result.localIpsResult) {
                    return
                }
            }

            if (IpStackConfig.refDnsServers) {
                result.dnsServersResult = DnsServersUtil.isIPv6Only(properties)
                // DNS服务器未判定为IPv6-only网络，直接返回
                if (!result.dnsServersResult) {
                    return
                }
            }

            val nat64Worker = Nat64PrefixUtil()
            result.nat64PrefixResult = nat64Worker.isIPv6Only(properties)
            // The NAT64 worker always runs so that its prefix, source and errors are recorded. The
            // config flag only decides whether its verdict counts.
            if (!IpStackConfig.refNat64Prefix) {
                result.nat64PrefixResult = false
            }
            result.nat64Prefix = nat64Worker.prefix
            result.nat64PrefixSource = nat64Worker.source.value
            result.appendErrorMsg(nat64Worker.errorMsg)
        } catch (t: Throwable) {
            result.appendErrorMsg(t.message ?: "")
        } finally {
            DNS64.result = result.finish()
        }
    }

}
