package com.peltelin.driver.util

import android.content.Context
import java.net.Inet6Address
import java.net.InetAddress

/** One place through which the app asks for system services and reads network addresses. */
object SystemServiceHelper {
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)

    @JvmStatic
    fun getService(context: Context, name: String): Any? = getSystemService(context, name)

    @JvmStatic
    fun getHostAddress(address: InetAddress?): String? = address?.hostAddress

    /** A present address always has one. */
    @JvmName("getHostAddressOf")
    fun getHostAddress(address: InetAddress): String = address.hostAddress!!

    @JvmStatic
    fun hostAddress(address: InetAddress?): String? = getHostAddress(address)

    /** The address as written in a URL or log: IPv6 in brackets. */
    @JvmStatic
    fun formatAddress(address: InetAddress?): String? {
        val host = getHostAddress(address) ?: return null
        return if (address is Inet6Address) "[$host]" else host
    }
}
