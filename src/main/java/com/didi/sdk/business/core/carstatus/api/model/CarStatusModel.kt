/*
 * Built only through its Builder. The optional callback is set first and build takes the required
 * InterceptModel, so one builder can make several models that share a callback.
 */
package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

/** An intercept to run, with who is told the face-verification result. */
class CarStatusModel private constructor(
    val interceptModel: InterceptModel,
    val callback: IDiFaceVerifyResultCallback?
) {
    class Builder {
        private var callback: IDiFaceVerifyResultCallback? = null

        fun setCallback(callback: IDiFaceVerifyResultCallback?) = apply { this.callback = callback }

        fun build(model: InterceptModel) = CarStatusModel(model, callback)
    }
}
