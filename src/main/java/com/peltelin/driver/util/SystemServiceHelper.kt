/*
 * Wraps two kinds of call: getService and getSystemService both end in Context.getSystemService,
 * and the address helpers format through Guava's InetAddresses, with formatAddress adding brackets
 * for IPv6.
 */
package com.peltelin.driver.util

import android.content.Context
import com.google.common.net.InetAddresses
import java.net.Inet6Address
import java.net.InetAddress

/** One place through which the app asks for system services and reads network addresses. */
object SystemServiceHelper {
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)

    @JvmStatic
    fun getService(context: Context, name: String): Any? = getSystemService(context, name)

    /** The address as Android writes it: IPv6 in its short form (RFC 5952), e.g. "64:ff9b::". */
    @JvmStatic
    fun getHostAddress(address: InetAddress?): String? = address?.let { InetAddresses.toAddrString(it) }

    /** A present address always has one. */
    @JvmName("getHostAddressOf")
    fun getHostAddress(address: InetAddress): String = InetAddresses.toAddrString(address)

    @JvmStatic
    fun hostAddress(address: InetAddress?): String? = getHostAddress(address)

    /** The address as written in a URL or log: IPv6 in brackets. */
    @JvmStatic
    fun formatAddress(address: InetAddress?): String? {
        val host = getHostAddress(address) ?: return null
        return if (address is Inet6Address) "[$host]" else host
    }
}
