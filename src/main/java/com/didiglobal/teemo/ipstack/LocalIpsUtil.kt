/*
 * Judges a network IPv6-only from the addresses assigned to its link.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import com.peltelin.driver.util.SystemServiceHelper
import java.net.Inet6Address

internal object LocalIpsUtil : IPv6OnlyWorker {

    override fun isIPv6Only(properties: LinkProperties?): Boolean {
        properties ?: return false
        val addresses = properties.linkAddresses.map { it.address }
        var ipv6Success = false
        // Addresses with a null or empty host string are skipped. The result is true only if at
        // least one remaining address is IPv6 and none is not, so no usable addresses gives false.
        for (address in addresses) {
            val ip = SystemServiceHelper.hostAddress(address)
            if (ip.isNullOrEmpty()) {
                continue
            }
            if (address is Inet6Address) {
                ipv6Success = true
                continue
            }
            return false
        }
        return ipv6Success
    }

}
