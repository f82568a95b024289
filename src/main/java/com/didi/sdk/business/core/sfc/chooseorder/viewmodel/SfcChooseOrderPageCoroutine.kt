/*
 * Starts the choose-order page request for one travel, and SfcChooseOrderPageCallback applies the
 * response to the view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that requests the choose-order page of a travel. */
class SfcChooseOrderPageCoroutine(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {
    suspend fun invokeWithScope(coroutineScope: CoroutineScope) {
        // Nothing is returned, and each call creates a new callback tied to the same view model.
        SFCChooseOrderBiz.getSfcChooseOrderPage(
            travelId,
            SfcChooseOrderPageCallback(viewModel)
        )
    }
}
