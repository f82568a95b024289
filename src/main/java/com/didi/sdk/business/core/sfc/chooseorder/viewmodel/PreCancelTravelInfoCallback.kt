/*
 * Network callback that writes the pre-cancel data into the view model's LiveData and shows errors
 * through the view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** Publishes the pre-cancel info of a travel; any failure clears it and shows the error. */
class PreCancelTravelInfoCallback(
    private val viewModel: SFCChooseOrderViewModel
) : NetRequestCallback<SFCPreCancelTravelResponse> {

    override fun onReceiveResponse(id: String?, result: SFCPreCancelTravelResponse?) {
        // Only errno 0 counts as success; a null result or any other errno clears the info and
        // shows errmsg, which may itself be null.
        if (result != null && result.errno == 0) {
            // Set with value, so these callbacks must run on the main thread, where
            // LiveData.setValue is allowed.
            viewModel.preCancelInfo.value = result.data
        } else {
            viewModel.preCancelInfo.value = null
            viewModel.showError(result?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.preCancelInfo.value = null
        viewModel.showError(response?.errmsg)
    }
}
