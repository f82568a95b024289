/*
 * Pairs an Application with an optional Callback. build { } runs a block on a new Builder and then
 * calls build(), so the block must call app().
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(val app: Application,
                   val callback: Callback?) {
    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        /**
         * build() throws UninitializedPropertyAccessException if app() was never called.
         */
        private lateinit var app: Application
        private var callback: Callback? = null

        fun app(app: Application) = apply { this.app = app }

        fun callback(callback: Callback) = apply { this.callback = callback }

        fun build() = DialogConfig(app, callback)
    }

    /**
     * Receives dialog action parameters as a map, and button scheme clicks together with the
     * Activity.
     */
    interface Callback {
        fun notifyDialogAction(params: Map<String, Any?>)

        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
    }
}
