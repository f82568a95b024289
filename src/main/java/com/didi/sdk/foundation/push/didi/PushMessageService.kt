/*
 * Adapts MessageService calls onto PushCenter. Lifecycle calls map to start and stop, while sends
 * and listener registrations pass straight through, returning whatever PushCenter returns. The
 * only state added here is the host config, kept in a companion field and so shared by every
 * instance. All connection queries report PushCenter.isConnected().
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.messaging.MessageService
import com.didi.sdk.business.api.messaging.OnStartPushListener
import com.didi.sdk.business.api.messaging.PushConfig
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.tools.ApplicationContextHelper
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.TPushMessage
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import java.math.BigInteger

/**
 * The push channel as the business code sees it (MessageService, found through the service
 * loader by PushMessageCenter): each operation is PushCenter's. Starting, resuming or retrying
 * opens the link (while signed in); pausing or disconnecting closes it. Sends go out at once, so
 * there is no queue to flush or clear. [setState] keeps the host's push setup for PushFlavorConfig.
 */
class PushMessageService : MessageService {
    override fun start() = PushCenter.start()
    /**
     * Order matters: stop comes first so that start runs against a closed link.
     */
    override fun reset() {
        PushCenter.stop()
        PushCenter.start()
    }
    override fun connect() = PushCenter.start()
    override fun disconnect() = PushCenter.stop()
    override fun flush() {}
    override fun clearQueue() {}
    override fun pause() = PushCenter.stop()
    override fun isReady() = PushCenter.isConnected()
    override fun resume() = PushCenter.start()
    /**
     * Passes false to PushCenter.startPush rather than calling start.
     */
    override fun retry() = PushCenter.startPush(false)
    override fun release() = PushCenter.release()
    /**
     * Registered with PushCenter; dispatch removes it again.
     */
    override fun sendListener(listener: OnStartPushListener?) {
        PushCenter.registerOnStartPushListener(listener)
    }
    /** The counterpart of [sendListener]: the listener no longer hears push starts. */
    override fun dispatch(onStartPushListener: OnStartPushListener?) {
        PushCenter.unregisterOnStartPushListener(onStartPushListener)
    }
    /**
     * The context is ignored; the key is read from app settings.
     */
    override fun readPreference(context: Context?, key: String): String = AppSettings.get(key)

    /**
     * The payload may be null; it is handed to PushCenter as is.
     */
    override fun sendBytes(key: Int, payload: ByteArray?): BigInteger? = PushCenter.sendRawMessage(key, payload)
    override fun sendMessage(key: Int, msg: Message): BigInteger = PushCenter.sendMessage(key, msg)
    override fun sendBinary(key: Int, payload: BinaryMsg): BigInteger = PushCenter.sendBinaryMessage(key, payload)
    /**
     * Sends by message type rather than by numeric key.
     */
    override fun sendTyped(type: MsgType, msg: Message): BigInteger = PushCenter.sendMessage(type, msg)

    override fun subscribe(listener: DmcDiPushListener<*>?) = PushCenter.registerDmcPushListener(listener)
    override fun unsubscribe(listener: DmcDiPushListener<*>?) = PushCenter.unregisterDmcPushListener(listener)
    override fun publishDPush(listener: CommonDiPushListener?) = PushCenter.registerCommonPushListener(listener)
    override fun removeDPush(listener: CommonDiPushListener?) = PushCenter.unregisterCommonPushListener(listener)
    override fun subscribeDPush(listener: AbsPushRcvDataListener?) = PushCenter.registerInternalPushListener(listener)
    override fun removeDPushListener(listener: AbsPushRcvDataListener?) = PushCenter.unregisterInternalPushListener(listener)
    override fun subscribeTPush(msg: TPushMessage?) = PushCenter.registerPushListener(msg)
    override fun removeTPush(msg: TPushMessage?) = PushCenter.unregisterPushListener(msg)

    override fun setState(config: PushConfig?) {
        // Stored, not applied; only getState reads it here.
        hostConfig = config
    }
    override fun getState(): PushConfig? = hostConfig

    /**
     * Does the same as start or pause, chosen by the flag.
     */
    override fun setEnabled(enabled: Boolean) = if (enabled) PushCenter.start() else PushCenter.stop()

    /** A link-state intent (online or offline) shows the matching notification. */
    override fun handleIntent(intent: Intent?) {
        // Null intents and other actions are ignored.
        when (intent?.action) {
            PushConstants.ACTION_PUSH_CONNECTED -> PushCenter.showPushConnectedNotification()
            PushConstants.ACTION_LINK_STATE_OFFLINE -> PushCenter.showPushConnectingNotification()
        }
    }

    /** The receiver hears the link going online and offline. */
    override fun addReceiver(receiver: BroadcastReceiver?) {
        // One receiver is registered for both the online and the offline broadcast.
        PushCenter.registerPushOnlineReceiver(receiver)
        PushCenter.registerPushOfflineReceiver(receiver)
    }
    override fun removeReceiver(receiver: BroadcastReceiver?) {
        // Unregisters straight from the application context, whose unregisterReceiver throws if
        // the receiver is not registered there; null is ignored.
        if (receiver != null) ApplicationContextHelper.getContext().unregisterReceiver(receiver)
    }

    /**
     * Switches PushLog between two fixed levels.
     */
    override fun setDebug(enabled: Boolean) = PushLog.setLevel(if (enabled) 3 else 8)

    /** The link takes the session from the sign-in store (UserStore); nothing is set here. */
    override fun setToken(token: String?) {}

    override fun isConnected() = PushCenter.isConnected()
    /**
     * Reports the same as isConnected; there is no separate running state.
     */
    override fun isRunning() = PushCenter.isConnected()

    private companion object {
        // Volatile, so a config set on one thread is seen by reads on others.
        @Volatile
        var hostConfig: PushConfig? = null
    }
}
