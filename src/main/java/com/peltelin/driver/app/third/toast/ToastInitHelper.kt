/*
 * Configures the shared error toaster by passing it one config, built from the application and a
 * fixed style value.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.model.toast.ToastConfig

object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ErrorToaster.getInstance().init(
            ToastConfig.Builder()
                .app(app)
                .toastStyle(2)
                .build()
        )
    }
}
