/*
 * Starts the pre-cancel information request for one travel and routes its result to the view model
 * through a PreCancelTravelInfoCallback.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that requests the pre-cancel information of a travel. */
class PreCancelTravelInfoCoroutine(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {
    suspend fun invokeWithScope(coroutineScope: CoroutineScope) {
        // The result is not returned here; it reaches the view model only through the callback
        // built on this line.
        SFCChooseOrderBiz.getPreCancelTravelInfo(
            travelId,
            PreCancelTravelInfoCallback(viewModel)
        )
    }
}
