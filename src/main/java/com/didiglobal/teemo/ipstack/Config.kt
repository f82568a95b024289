/*
 * Holds process-wide switches for the IP stack checks, which parseApollo fills from a named Apollo
 * experiment. Until a successful parse, every flag is false and the interval is 0. isEnabled is
 * true when any one of the three checks is on.
 */
package com.didiglobal.teemo.ipstack

import com.didichuxing.apollo.sdk.neheetdurhrdzlrpvol_2

internal object IpStackConfig {

    var refLocalIps: Boolean = false

    var refDnsServers: Boolean = false

    var refNat64Prefix: Boolean = false

    // Never below 20000 ms once taken from Apollo
    var pollIntervalMillis: Long = 0L

    var useDefaultNAT64Prefix: Boolean = false

    fun isEnabled(): Boolean {
        return refLocalIps || refDnsServers || refNat64Prefix
    }

    fun parseApollo(name: String) {
        val apollo = neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(name)
        // When this check fails, the method returns early and every field keeps its previous
        // value.
        if (!apollo.neheetdurhrdcqvpg()) {
            return
        }
        val experiment = apollo.neheetdurhrdbxslpkj()
        // A flag is true only for the exact value 1, so a missing parameter (default 0) gives
        // false.
        refLocalIps = experiment.neheetdurhrdzlrpvol("ref_local_ips", 0) == 1
        refDnsServers = experiment.neheetdurhrdzlrpvol("ref_dns_servers", 0) == 1
        refNat64Prefix = experiment.neheetdurhrdzlrpvol("ref_nat64_prefix", 0) == 1
        val interval: Long = experiment.neheetdurhrdzlrpvol("poll_interval_millis", 0L)
        // For example, a missing parameter (0) becomes 20000, while 30000 stays 30000.
        pollIntervalMillis = maxOf(interval, 20000L)
        useDefaultNAT64Prefix = experiment.neheetdurhrdzlrpvol("use_default_prefix", 0) == 1
    }
}
