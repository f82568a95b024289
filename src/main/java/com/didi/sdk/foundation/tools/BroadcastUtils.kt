/*
 * Registers against the application context with RECEIVER_NOT_EXPORTED, so broadcasts from other
 * apps never reach the receiver; ContextCompat handles versions without that flag.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Receives the app's own broadcasts (not exported to other apps). */
object BroadcastUtils {
    @JvmStatic
    fun register(receiver: BroadcastReceiver, action: String) {
        ContextCompat.registerReceiver(ApplicationContextHelper.getContext(), receiver, IntentFilter(action),
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
