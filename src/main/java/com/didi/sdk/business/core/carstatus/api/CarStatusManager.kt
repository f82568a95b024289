/*
 * Chooses by the argument's runtime type and hands the built dialog params to CarStatusService.
 * Any other value, null included, returns false and shows nothing. For a CarStatusModel, every
 * button press reports false to the model's callback, whatever the button's event type. A plain
 * InterceptModel gets no listener, so its presses only close the dialog.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.core.carstatus.api.model.CarStatusModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptDialogParams
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel

/**
 * Runs the intercepts the server asks for: an InterceptModel, or a CarStatusModel (an intercept
 * whose end is a face verification), is shown as an intercept dialog. This build has no
 * face-verification service, so a verification the driver goes on to is reported as not passed.
 */
class CarStatusManager private constructor() {

    /** True when [model] was an intercept and its dialog is shown; false leaves the caller to handle the failure. */
    fun intercept(model: Any?): Boolean = when (model) {
        is CarStatusModel -> CarStatusService.getInstance().showInterceptDialog(
            InterceptDialogParams.Builder()
                .setEventListener { _, _, _ -> model.callback?.onResult(false) }
                .build(model.interceptModel)
        )
        is InterceptModel -> CarStatusService.getInstance().showInterceptDialog(InterceptDialogParams.Builder().build(model))
        else -> false
    }

    companion object {
        private val theInstance = CarStatusManager()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
