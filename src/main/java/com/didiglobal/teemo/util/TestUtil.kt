package com.didiglobal.teemo.util

import com.didiglobal.teemo.ipstack.IpStackConfig
import com.didiglobal.teemo.ipstack.DNS64
import com.didiglobal.teemo.ipstack.IPv6OnlyResult

object TestUtil {
    fun testDNS64() {
        // These assignments go straight to the fields and skip parseApollo, so 10000 here is below
        // the 20000 floor that parseApollo applies.
        IpStackConfig.refLocalIps = true
        IpStackConfig.refDnsServers = true
        IpStackConfig.refNat64Prefix = true
        IpStackConfig.pollIntervalMillis = 10000L
        IpStackConfig.useDefaultNAT64Prefix = true
        // A fresh IPv6OnlyResult is installed first, so the setters below fill in that object, and
        // finish() comes last.
        DNS64.result = IPv6OnlyResult()
        DNS64.result.isIPv6Only = true
        DNS64.result.dnsServersResult = true
        DNS64.result.localIpsResult = true
        DNS64.result.nat64PrefixResult = true
        DNS64.result.nat64Prefix = "64:99fb::"
        DNS64.result.nat64PrefixSource = 1
        DNS64.result.finish()
    }
}
