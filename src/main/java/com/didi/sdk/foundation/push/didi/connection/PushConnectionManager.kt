/*
 * Receives the link's events from the push library as a TPushMessage and turns each into an in-app
 * broadcast plus the matching notification. On a kick-off it asks PushFlavorConfig for a new
 * ticket and restarts PushCenter only when that succeeds; a failure is only logged.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import android.content.Intent
import com.didi.sdk.foundation.push.PushEnvironment
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.didi.PushCenter
import com.didi.sdk.tpush.TPushMessage
import com.didi.sdk.tpush.contrl.TPushController

/**
 * Follows the push long connection: tells the app (a broadcast of the link state) and the driver
 * (the ongoing notification) when it comes up or goes down; a kick-off gets a new push ticket.
 */
class PushConnectionManager(private val context: Context) : TPushMessage {

    override fun onConnected() {
        PushEnvironment.log(TAG, "connected")
        PushConnService.showConnectedNotification()
        broadcast(PushConstants.ACTION_PUSH_CONNECTED)
    }

    override fun onDisconnected(errorCode: Int) {
        PushEnvironment.log(TAG, "disconnected, code = $errorCode")
        // Broadcast before the login check, so the app hears of every drop, signed in or not.
        broadcast(PushConstants.ACTION_LINK_STATE_OFFLINE)
        // When signed out, no disconnected notice is posted and whatever notice was showing stays.
        if (PushEnvironment.isLoggedIn()) PushConnService.showDisconnectedNotification()
        // Signed in elsewhere: with a new push ticket the link is opened again.
        if (errorCode == TPushController.ERROR_KICK_OFF) {
            PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
                override fun onSuccess() = PushCenter.start()
                override fun onFailure(errno: Int) = PushEnvironment.log(TAG, "no new push ticket, errno = $errno")
            })
        }
    }

    /**
     * setPackage limits the broadcast to receivers inside this app.
     */
    private fun broadcast(action: String) = context.sendBroadcast(Intent(action).setPackage(context.packageName))

    private companion object {
        const val TAG = "PushConnectionManager -> "
    }
}
