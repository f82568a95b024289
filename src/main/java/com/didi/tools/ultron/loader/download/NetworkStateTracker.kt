/*
 * Turns the default network's capabilities into connected/validated states for listeners. The
 * system callback is registered only when the first listener is added. Every new listener is told
 * the current state at once, so it need not wait for a change, and onLost reports both flags as
 * false.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList

/** Follows the default network and tells its listeners whether it is connected and validated. */
internal class NetworkStateTracker(context: Context) {

    interface StateListener<T> {
        fun onStateChanged(state: T?)
    }

    class NetworkState(private val connected: Boolean, private val validated: Boolean) {
        fun isConnected() = connected
        fun isValidated() = validated
    }

    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * A copy-on-write list lets notify iterate over a snapshot while listeners are added from
     * other threads.
     */
    private val listeners = CopyOnWriteArrayList<StateListener<NetworkState>>()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = notify(stateOf(capabilities))
        override fun onLost(network: Network) = notify(NetworkState(false, false))
    }

    fun addListener(listener: StateListener<NetworkState>) {
        if (listeners.isEmpty()) manager.registerDefaultNetworkCallback(callback)
        listeners += listener
        listener.onStateChanged(stateOf(manager.getNetworkCapabilities(manager.activeNetwork)))
    }

    private fun notify(state: NetworkState) = listeners.forEach { it.onStateChanged(state) }

    private fun stateOf(capabilities: NetworkCapabilities?) = NetworkState(
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    )
}
