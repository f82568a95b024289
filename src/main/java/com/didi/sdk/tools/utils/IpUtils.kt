/*
 * Finds a device IPv4 address by walking the network interfaces that are up and not loopback and
 * taking the first IPv4 address among them.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

class IpUtils private constructor() {

    object IpInfo {
        /**
         * The first IPv4 address of an interface that is up and not loopback, or "" when there is none.
         */
        @JvmStatic
        fun getIpAddress(context: Context?): String {
            // Errors from reading the interfaces end in the same fallback as finding no address.
            return runCatching {
                NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                    .filter { it.isUp && !it.isLoopback }
                    .flatMap { it.inetAddresses.toList() }
                    .firstOrNull { it is Inet4Address }?.hostAddress
            }.getOrNull() ?: ""
        }
    }
}
