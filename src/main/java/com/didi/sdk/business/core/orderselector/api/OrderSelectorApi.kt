/*
 * Singleton that opens the order selector through the router.
 */
package com.didi.sdk.business.core.orderselector.api

import android.app.Activity
import com.didi.sdk.business.api.ApiRouter
import com.didi.sdk.business.api.AppSettings

/** Opens the order selector page, whose address is the setting "order_selector_url". */
class OrderSelectorApi private constructor() {

    /**
     * A null activity falls back to the app context; the address is read from the setting on every
     * call, and the result is whatever openScheme returns.
     */
    fun openSelector(activity: Activity?): Boolean =
        ApiRouter.getInstance().openScheme(activity ?: AppSettings.context, AppSettings.get(SETTING))

    companion object {
        const val SETTING = "order_selector_url"
        private val INSTANCE = OrderSelectorApi()

        @JvmStatic
        fun getInstance(): OrderSelectorApi = INSTANCE
    }
}
