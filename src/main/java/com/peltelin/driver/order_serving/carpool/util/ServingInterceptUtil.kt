/*
 * Starts a face-verification intercept for a serving order from an InterceptModel. doIntercept
 * logs the model's type, builds a CarStatusModel that carries a result callback, and hands it to
 * CarStatusManager. A passed check goes to OrderCacheManager, and a failed one closes the calling
 * Activity.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.CarStatusModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

class ServingInterceptUtil {

    companion object {
        const val TAG = "ServingInterceptUtil =>"

        /**
         * 接驾途中的各类拦截，单独处理
         */
        fun doIntercept(context: Activity, model: InterceptModel?) {
            // A null model means there is nothing to intercept, so the method returns without
            // logging and without calling CarStatusManager.
            if (model == null) {
                return
            }
            ErrorReporter.getInstance()
                .log(TAG, "enter serving intercept, type = " + model.type)
            val carStatusModel: CarStatusModel = CarStatusModel.Builder()
                .apply {
                    // The callback is attached on the builder before build(model), so the built
                    // model carries it into CarStatusManager.intercept.
                    setCallback(object : IDiFaceVerifyResultCallback {
                        override fun onResult(result: Boolean) {
                            ErrorReporter.getInstance()
                                .log(TAG, "serving intercept-face result：$result")
                            if (result) {
                                OrderCacheManager.getInstance().handleVerifySuccess()
                            } else {
                                // A failed verification finishes the Activity passed to
                                // doIntercept.
                                context.finish()
                            }
                        }
                    })
                }.build(model)
            CarStatusManager.getInstance().intercept(carStatusModel)
        }
    }
}
