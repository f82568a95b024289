/*
 * Carries push settings: the application, push host, a kick-off error handling flag and an
 * optional callback. Builder gathers these through chained setters, and the companion build runs a
 * block on a fresh Builder and returns its result. The callback supplies extra upload parameters
 * and titles for connected, connecting and disconnected states.
 */
package com.didi.sdk.business.api.messaging

import android.app.Application

/**
 * 推送设置
 */
class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {

    interface Callback{
        fun getExtraPushUploadParams(): Map<String, Any?>?

        fun getNotificationConfigProvider(): NotificationConfigProvider?
    }

    /**
     * 常驻通知的文本配置
     */
    interface NotificationConfigProvider {
        fun getPushConnectedTitle(): String
        fun getPushConnectingTitle(): String
        fun getPushDisconnectedTitle(): String
    }

    class Builder {

        /**
         * Has no default, so calling build() before app() throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        private var pushHost = ""

        private var needHandleKickOffError = false

        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build() = PushConfig(app, pushHost, needHandleKickOffError, callback)
    }

    companion object {
        /**
         * Example: build { app(a) } yields an empty host, kick-off handling off and no callback.
         */
        inline fun build(block: Builder.() -> Unit): PushConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
