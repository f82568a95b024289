// Stand-in for the Omega analytics SDK's event record (SDK not served): a name and its attributes.
package com.didichuxing.omega.sdk.common.record

import android.content.Context
import android.net.ConnectivityManager
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil

class Event(val name: String) {
    val attrs = LinkedHashMap<String, Any?>()

    fun putAllAttrs(map: Map<String, *>?) {
        map?.let { attrs.putAll(it) }
    }

    /** Adds "net_type": the active network's type name, "none" without one. */
    @Suppress("DEPRECATION")
    fun putNetType() {
        val cm = SwarmUtil.getApplication()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        attrs["net_type"] = cm?.activeNetworkInfo?.typeName ?: "none"
    }
}
