/*
 * Declares a controller that forwards intercept-dialog clicks to a listener and reports whether
 * the order was intercepted.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {


    /**
     * 代理弹框的点击事件到占线方
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    /**
     * 订单是否已被拦截
     */
    fun isIntercepted(): Boolean

    companion object {
        /**
         * 传递日历通知数据
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }

    interface OnDialogListener {
        /**
         * The bundle is non-null, while the listener given to proxyInterceptDialogListener may be
         * null.
         */
        fun onButtonClick(type: Int, bundle: Bundle)
    }
}
