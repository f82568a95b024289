/*
 * Asks the server whether arriving at the pickup point must be intercepted, and if so shows an
 * intercept dialog built from the returned model. applyArrivedAppoint checks the cached order,
 * shows loading and sends the request. Its callback hides loading on both outcomes and passes a
 * successful model to showPickupCommonDialog. That method rechecks the cached order, picks an
 * activity for the loading helper and hands dialog params to the car status service. The dialog's
 * listener can call refreshPickupDialog, which swaps in the next content and shows the dialog
 * again by the same path.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import com.didi.sdk.business.api.ActivityTracker
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.TopActivityTracker
import com.didi.sdk.business.core.carstatus.api.CarStatusService
import com.didi.sdk.business.core.carstatus.api.model.InterceptDialogParams
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.order_serving.serving.request.ApplyArrivedRequest

object ArrivedInterceptUtil {
    const val TAG: String = "ArrivedInterceptUtil -> "

    @JvmStatic
    fun applyArrivedAppoint() {
        val info: NOrderInfo? = OrderCacheManager.get().getOrderInfo()
        // This stops when the order or its id is missing by StringUtils.isEmpty. The !! below
        // relies on this check having excluded a null info.
        if (StringUtils.isEmpty(info?.mOrderId)) {
            ErrorReporter.get().log(TAG, "applyArrivedAppoint oid is null")
            return
        }
        // Only orders in arrived status go on. Others are logged and dropped before any loading is
        // shown.
        if (!info!!.isArrivedStatus) {
            ErrorReporter.get().log(TAG, "applyArrivedAppoint order status = " + info.mStatus)
            return
        }
        // Loading is shown before the request and hidden in both callback branches, so each new
        // exit path needs a hide call.
        LoadingHelper.get().show()
        val applyArrivedRequest = ApplyArrivedRequest()
        applyArrivedRequest.requestApplyArrived(info.mOrderId, object : NetRequestCallback<Any?> {
            override fun onReceiveResponse(s: String?, o: Any?) {
                handleApplyArrivedResponse(s, o as ApplyArrivedResponse?)
            }

            override fun onReceiveError(s: String?, baseNetResponse: BaseNetResponse?) {
                LoadingHelper.get().hide()
                ErrorReporter.get().log(TAG, "applyArrivedAppoint error = " + baseNetResponse?.errno)

            }

            /**
             * 处理applyArrived接口返回
             * @param applyArrivedResponse 返回数据实体类
             */
            fun handleApplyArrivedResponse(s: String?, applyArrivedResponse: ApplyArrivedResponse?) {
                LoadingHelper.get().hide()
                // A dialog is shown only when errno is 0 and data is present. Otherwise the
                // response's errmsg is toasted.
                if (applyArrivedResponse?.data != null && applyArrivedResponse.errno == 0) {
                    showPickupCommonDialog(applyArrivedResponse.data)
                } else {
                    ErrorToaster.get().show(applyArrivedResponse?.errmsg)
                }
            }
        })
    }

    @JvmStatic
    fun showPickupCommonDialog(interceptModel: InterceptModel?): Boolean {
        if (interceptModel == null) {
            return false
        }
        // The order is read again here because this method is also reached later, from the
        // dialog's event listener.
        val info: NOrderInfo? = OrderCacheManager.get().getOrderInfo()
        if (info == null || !info.isArrivedStatus) {
            ErrorReporter.get().log(TAG, "showPickupCommonDialog order status = " + info?.mStatus)
            return false
        }
        // When no top activity is known, this falls back to the tracker's context cast to
        // Activity.
        var activity: Activity? = ActivityTracker.getInstance().getTopActivity()
        if (activity == null) {
             activity = TopActivityTracker.get().getContext() as Activity?
        }
        LoadingHelper.get().setActivity(activity)
        val builder = InterceptDialogParams.Builder()
        // The listener captures this same model instance, so a refresh changes it in place.
        builder.setEventListener { code, eventType, extra -> refreshPickupDialog(interceptModel, code, eventType, extra) }
        val params: InterceptDialogParams = builder.build(interceptModel)
        return CarStatusService.getInstance().showInterceptDialog(params)
    }

    /**
     * eventType 为 19 时更新拦截数据并重新展示弹窗
     */
    private fun refreshPickupDialog(interceptModel: InterceptModel, code: Int, eventType: Int, extra: String?) {
        // For eventType 19, getNextContent becomes the current content and showPickupCommonDialog
        // runs again, rechecking the order status. Any other eventType does nothing.
        if (eventType == 19) {
            interceptModel.setCurrentContent(interceptModel.getNextContent())
            showPickupCommonDialog(interceptModel)
        }

    }
}
