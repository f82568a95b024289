/*
 * Turns the choose-order page response into view model state: the loading flags are switched off,
 * and then either the page data is set or it is cleared and an error is shown.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcChooseOrderPageCallback(
    private val viewModel: SFCChooseOrderViewModel
) : NetRequestCallback<SFCChooseOrderResponse> {
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // Both handlers hide the global loading first, so a failed request never leaves it
        // showing.
        LoadingHelper.getInstance().hideLoading()
        viewModel.loading.value = false
        // Setting this to null makes observers drop any earlier page.
        viewModel.chooseOrderResult.value = null
        viewModel.showError(response?.errmsg)
    }

    override fun onReceiveResponse(id: String?, result: SFCChooseOrderResponse?) {
        LoadingHelper.getInstance().hideLoading()
        viewModel.loading.value = false
        // Only a non-null result with errno 0 counts as success. A result with errno 1 takes the
        // error branch, and so does a null result, which passes a null message.
        if (result != null && result.errno == 0) {
            viewModel.chooseOrderResult.value = result.data
        } else {
            viewModel.chooseOrderResult.value = null
            viewModel.showError(result?.errmsg)
        }
    }
}
