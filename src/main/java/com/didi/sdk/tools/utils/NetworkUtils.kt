/*
 * Classifies the active network by its transport capabilities.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /**
     * "WIFI", "CELLULAR", or "UNKNOWN" when there is no active network or it is of another kind.
     */
    @JvmStatic
    fun getNetworkType(context: Context?): String {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A null context, a missing service or no capabilities for the active network end here
        // with "UNKNOWN".
        val caps = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return "UNKNOWN"
        return when {
            // Wi-Fi is tested first, so a network with both transports reports "WIFI".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            else -> "UNKNOWN"
        }
    }
}
