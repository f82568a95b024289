/*
 * Pairs an Application with a ToastStyle constant. It uses the same build { } Builder pattern,
 * where app() must be set before build().
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

class ToastConfig(val app: Application, @ToastStyle val toastStyle: Int) {
    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        private lateinit var app: Application
        /**
         * Defaults to HH when toastStyle() is never called.
         */
        @ToastStyle
        private var toastStyle = ToastStyle.HH

        fun app(app: Application) = apply { this.app = app }

        fun toastStyle(@ToastStyle toastStyle: Int) = apply { this.toastStyle = toastStyle }

        fun build() = ToastConfig(app, toastStyle)
    }
}
