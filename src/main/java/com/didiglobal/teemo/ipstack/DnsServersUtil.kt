/*
 * Decides from a link's DNS servers whether the network looks IPv6-only. Blank addresses and the
 * listed public IPv4 resolvers are skipped. Any other IPv4 server gives false.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import com.peltelin.driver.util.SystemServiceHelper
import java.net.Inet6Address

object DnsServersUtil : IPv6OnlyWorker {

    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        if (linkProperties == null) {
            return false
        }

        var result = false
        for (address in linkProperties.dnsServers) {
            val hostAddress = SystemServiceHelper.getHostAddress(address)
            if (hostAddress?.isNotEmpty() != true) {
                continue
            }

            if (WELL_KNOWN_DNS_SERVER.contains(SystemServiceHelper.getHostAddress(address)!!)) {
                continue
            }

            if (address is Inet6Address) {
                result = true
            } else {
                // One remaining IPv4 server settles the answer, whatever IPv6 servers appear.
                return false
            }
        }

        // Stays false when there are no servers or all were skipped.
        return result
    }

    private val WELL_KNOWN_DNS_SERVER = listOf(
            "114.114.114.114",
            "114.114.115.115",
            "8.8.8.8",
            "8.8.4.4",
            "119.29.29.29"
    )
}
