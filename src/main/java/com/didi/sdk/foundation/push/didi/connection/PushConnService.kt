/*
 * Starts and stops the push link through TPushController and shows the link's state to the driver
 * as one ongoing notification. start reads the server from PushSettings, tells PushCenter, shows
 * the connecting state and only then connects. The connected and disconnected states are posted by
 * whatever hears the link's events. All three states post under one notification id, so each
 * replaces the last, and clearAllNotification removes it.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.didi.sdk.foundation.push.PushEnvironment
import com.didi.sdk.foundation.push.PushSettings
import com.didi.sdk.foundation.push.didi.PushCenter
import com.didi.sdk.foundation.tools.ApplicationContextHelper
import com.didi.sdk.tpush.contrl.TPushController
import com.peltelin.driver.R

/**
 * Opens and closes the push long connection (to the push server the settings name) and keeps the
 * ongoing notification that tells the driver whether push is connected.
 */
object PushConnService {
    private const val TAG = "PushConnService -> "
    private const val CHANNEL_ID = "push_link"
    /**
     * Shared by every state, so this code keeps at most one link notification on screen.
     */
    private const val NOTIFICATION_ID = 0x7055

    fun start(isOffline: Boolean) {
        val (host, port) = PushSettings.pushServer
        PushCenter.notifyOnStartDiPush(isOffline)
        PushEnvironment.log(TAG, "connecting to $host:$port, offline = $isOffline")
        // Shown before connecting, so the connected or disconnected notice that follows the
        // attempt replaces it rather than the other way round.
        showConnectingNotification()
        TPushController.getInstance().connect(host, port, PushSettings.CONNECT_TIMEOUT_MILLIS)
    }

    fun stop() {
        // The notification stays as it is; clearAllNotification removes it.
        TPushController.getInstance().disconnect()
    }

    fun showConnectedNotification() = show(R.string.a2_push_connected)

    fun showConnectingNotification() = show(R.string.a2_push_connecting)

    fun showDisconnectedNotification() = show(R.string.a2_push_disconnected)

    fun clearAllNotification() {
        manager().cancel(NOTIFICATION_ID)
    }

    private fun show(titleRes: Int) {
        val context = ApplicationContextHelper.getContext()
        val manager = manager()
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; creating a channel whose id already exists keeps
            // its importance and the driver's settings for it.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.a2_push_channel), NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION") Notification.Builder(context)
        }
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(context.getString(titleRes))
            .setOngoing(true)
            .build())
    }

    private fun manager() =
        ApplicationContextHelper.getContext().getSystemService(NotificationManager::class.java)
}
