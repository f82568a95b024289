/*
 * Watches network changes and passes the current network's link properties to DNS64Utils.update,
 * clearing DNS64 when the tracked network is lost. start registers one callback: the
 * default-network callback on API 24 and later, otherwise a callback for any non-restricted
 * network. It then starts a timer that repeats the update right away and every
 * IpStackConfig.pollIntervalMillis. The callbacks and the timer task share curAvailableNetwork.
 * Any failure during setup is recorded in DNS64.result instead of being thrown.
 */
package com.didiglobal.teemo.ipstack

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.didiglobal.teemo.util.TeemoLogger
import com.peltelin.driver.util.SystemServiceHelper
import java.util.Timer
import java.util.TimerTask

object DNS64NetworkMonitor {
    /**
     * Last network a callback reported. onLost reads it to decide whether to clear. Below API 23
     * the timer polls it because activeNetwork is unavailable there. It is written on the callback
     * thread and read on the timer thread.
     */
    var curAvailableNetwork: Network? = null

    fun start(context: Context) {
        try {
            val manager = SystemServiceHelper.getSystemService(context, Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return

            val ipv6NetworkCallback: NetworkCallback = object : NetworkCallback() {
                override fun onLost(network: Network) {
                    TeemoLogger.log("network = $network")
                    if (network == curAvailableNetwork) {
                        //clear, if lost the current connected network
                        DNS64.clear()
                    }
                }

                override fun onAvailable(network: Network) {
                    TeemoLogger.log("network = $network")
                    // From API 26 on, the framework follows onAvailable with
                    // onLinkPropertiesChanged, so the update is left to that callback; older
                    // releases fetch the properties here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        curAvailableNetwork = network
                        DNS64Utils.update(manager.getLinkProperties(network))
                    }
                }

                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                    TeemoLogger.log("network = $network, linkProperties = $linkProperties")
                    curAvailableNetwork = network
                    DNS64Utils.update(linkProperties)
                }
            }

            // registerDefaultNetworkCallback needs API 24. The fallback request matches every
            // non-restricted network, so callbacks can arrive for networks other than the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.registerDefaultNetworkCallback(ipv6NetworkCallback)
            } else {
                val request = NetworkRequest.Builder()
                request.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                manager.registerNetworkCallback(request.build(), ipv6NetworkCallback)
            }

            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    // activeNetwork needs API 23 (M); older releases use the network last reported.
                    val network = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) manager.activeNetwork else curAvailableNetwork
                    DNS64Utils.update(network?.let { manager.getLinkProperties(it) })
                }
            }
            // activate update per time when start
            Timer().schedule(timerTask, 0, IpStackConfig.pollIntervalMillis)

        } catch (e: Throwable) {
            // Callbacks or timers registered before the exception stay active.
            DNS64.result.appendErrorMsg(e.message?:"NetworkMonitor start fail")
        }

    }

}
