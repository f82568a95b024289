package com.didi.sdk.business.api

/** Contract of the push channel for plug-ins that listen to one message type. */
interface PushServiceProvider {

    interface CommonPushListener {
        @Throws(Exception::class)
        fun onReceived(message: String?)

        fun getTargetMsgType(): Int
    }
}
