/*
 * Singleton that posts short toasts through NetManager.post, using the application from its
 * ToastConfig. Before init, or for null or empty text, show does nothing. showError and toast are
 * the same call.
 */
package com.didi.sdk.business.api

import android.widget.Toast
import com.didi.sdk.business.api.model.toast.ToastConfig
import com.didi.sdk.tools.utils.NetManager

/** Shows short messages (errors, notices) as toasts on the main thread, once [init] has given it the app. */
class ErrorToaster private constructor() {
    @Volatile
    var config: ToastConfig? = null
        private set

    /** The last text handed to a toast. */
    @Volatile
    var lastText: String? = null
        private set

    fun init(config: ToastConfig) {
        this.config = config
    }

    fun show(text: String?) {
        val app = config?.app
        if (text.isNullOrEmpty() || app == null) return
        // lastText is set on the calling thread before the toast is posted, so it records the
        // request even while the toast is still waiting to show.
        lastText = text
        NetManager.post { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
    }

    fun showError(text: String?) = show(text)

    fun toast(text: String?) = show(text)

    companion object {
        private val theInstance = ErrorToaster()

        @JvmStatic
        fun getInstance() = theInstance

        @JvmStatic
        fun get() = theInstance

        // @JvmName renames the getter, whose JVM name would otherwise be getInstance and clash
        // with the function of that name.
        val instance: ErrorToaster
            @JvmName("instanceValue") get() = theInstance
    }
}
