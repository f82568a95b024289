/*
 * Defines listeners that each handle push messages of one type. registerAll finds every such
 * listener through the service loader, wraps each in a CommonDiPushListener and registers the
 * wrapper with PushMessageCenter. The wrapper passes the message type straight through. It catches
 * any Exception the plug-in throws, so a failing plug-in is reported and the exception does not
 * reach the receiver.
 */
package com.didi.sdk.business.api

import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.api.messaging.PushMessageCenter
import com.didichuxing.foundation.spi.ServiceLoader

/** Contract of the push channel for plug-ins that listen to one message type. */
interface PushServiceProvider {

    interface CommonPushListener {
        @Throws(Exception::class)
        fun onReceived(message: String?)

        fun getTargetMsgType(): Int
    }

    companion object {
        /** Hands every CommonPushListener plug-in (META-INF/services) to the push receiver. */
        @JvmStatic
        fun registerAll() {
            ServiceLoader.load(CommonPushListener::class.java).forEach { plugin ->
                PushMessageCenter.getReceiver().register(object : CommonDiPushListener {
                    override fun getTargetMsgType() = plugin.getTargetMsgType()

                    override fun onReceived(msg: String?) {
                        try {
                            plugin.onReceived(msg)
                        } catch (e: Exception) {
                            ErrorReporter.getInstance().report("PushServiceProvider", "push plug-in failed", e)
                        }
                    }
                })
            }
        }
    }
}
