/*
 * Holds shared, replaceable dependencies. NetworkMonitor sets context, and the default resolver
 * uses InetAddress.getAllByName, which throws for hosts it cannot resolve.
 */
package com.didiglobal.teemo

import android.content.Context
import java.net.InetAddress

/** What the detectors need from the app: its context (set by [Teemo.init]) and a resolver. */
object AppEnvironment {

    fun interface Dns {
        fun lookup(host: String): MutableList<InetAddress>
    }

    @Volatile
    var context: Context? = null

    @Volatile
    var dns: Dns = Dns { InetAddress.getAllByName(it).toMutableList() }
}
