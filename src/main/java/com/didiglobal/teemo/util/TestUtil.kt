package com.didiglobal.teemo.util

import com.didiglobal.teemo.ipstack.Config
import com.didiglobal.teemo.ipstack.DNS64
import com.didiglobal.teemo.ipstack.Result2

object TestUtil {
    fun testDNS64() {
        // These assignments go straight to the fields and skip parseApollo, so 10000 here is below
        // the 20000 floor that parseApollo applies.
        Config.refLocalIps = true
        Config.refDnsServers = true
        Config.refNat64Prefix = true
        Config.pollIntervalMillis = 10000L
        Config.useDefaultNAT64Prefix = true
        // A fresh Result2 is installed first, so the setters below fill in that object, and
        // finish() comes last.
        DNS64.setResult(Result2())
        DNS64.getResult().ipv6Only = true
        DNS64.getResult().setDnsServersResult(true)
        DNS64.getResult().setLocalIpsResult(true)
        DNS64.getResult().setNat64PrefixResult(true)
        DNS64.getResult().setNat64Prefix("64:99fb::")
        DNS64.getResult().setNat64PrefixSource(1)
        DNS64.getResult().finish()
    }
}
