/*
 * Singleton that registers a default-network callback and rebuilds a NetEvent from the current
 * platform state on every capability change or loss. The previous event is kept in last, so each
 * new one can carry the old type and carrier. onChange is called only when the type, carrier, VPN
 * or proxy differ. The read helpers return their fallback values until setOnChange has stored a
 * context.
 */
package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Teemo's network monitor: reads the default network's type, carrier, proxy, VPN and signal level
 * and reports each change of them as a [Teemo.NetEvent].
 */
internal object NetworkMonitor {

    @Volatile
    private var context: Context? = null
    private var last = Teemo.NetEvent()

    fun setOnChange(context: Context, onChange: (Teemo.NetEvent) -> Unit) {
        // The application context is kept, or the given context when it has none, and it is shared
        // with AppEnvironment.
        val app = context.applicationContext ?: context
        this.context = app
        AppEnvironment.context = app
        val manager = connectivity() ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = changed(onChange)
            override fun onLost(network: Network) = changed(onChange)
        })
    }

    /**
     * Synchronized so that reading and replacing last happen as one step when calls overlap.
     */
    @Synchronized
    private fun changed(onChange: (Teemo.NetEvent) -> Unit) {
        val event = Teemo.NetEvent().apply {
            oldType = last.newType
            newType = netType()
            oldCarrier = last.newCarrier
            newCarrier = carrierName()
            vpn = vpn()
            httpProxy = httpProxy()
            mobileSignalLevel = mobileSignalLevel()
        }
        // Signal level is left out of this comparison, so a change in signal alone is not
        // reported, although last still takes the new level.
        val same = event.newType == last.newType && event.newCarrier == last.newCarrier &&
                event.vpn == last.vpn && event.httpProxy == last.httpProxy
        last = event
        if (!same) onChange(event)
    }

    fun netType(): String {
        val manager = connectivity() ?: return Teemo.TYPE_NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return Teemo.TYPE_NONE
        // Wi-Fi is checked first, so a network that has both Wi-Fi and cellular transports counts
        // as Wi-Fi.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Teemo.TYPE_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType()
            else -> Teemo.TYPE_NONE
        }
    }

    private fun cellularType(): String = try {
        // Without a TelephonyManager the subject is null and falls to the generic cellular type.
        // Reading dataNetworkType without phone-state permission throws the SecurityException
        // caught below. Example: LTE and IWLAN map to 4G, and NR maps to 5G.
        when (telephony()?.dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> Teemo.TYPE_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> Teemo.TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> Teemo.TYPE_4G
            TelephonyManager.NETWORK_TYPE_NR -> Teemo.TYPE_5G
            else -> Teemo.TYPE_CELLULAR
        }
    } catch (e: SecurityException) {
        Teemo.TYPE_CELLULAR
    }

    fun carrierName(): String = telephony()?.networkOperatorName?.takeIf { it.isNotEmpty() } ?: "UNKNOWN"

    /**
     * SignalStrength.getLevel gives 0 to 4; -1 stands for a system below Android P or no reading.
     */
    fun mobileSignalLevel(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) telephony()?.signalStrength?.level ?: -1 else -1

    /**
     * Example: port 8080 on host proxy gives "proxy:8080", and no proxy gives "".
     */
    fun httpProxy(): String = connectivity()?.defaultProxy?.let { "${it.host}:${it.port}" } ?: ""

    /** Interface name of a connected VPN, or "". */
    fun vpn(): String {
        val manager = connectivity() ?: return ""
        // The first network with a VPN transport is taken, whether or not it is the default one.
        val network = manager.allNetworks.firstOrNull {
            manager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        } ?: return ""
        return manager.getLinkProperties(network)?.interfaceName ?: ""
    }

    private fun connectivity() = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun telephony() = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
