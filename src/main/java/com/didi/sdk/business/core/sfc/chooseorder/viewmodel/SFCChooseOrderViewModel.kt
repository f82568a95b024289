/*
 * View model of the choose-order page. Each load or cancel launches a coroutine in viewModelScope,
 * so pending work stops when the view model is cleared. Results reach the page through the four
 * LiveData fields, and errors go to the error toaster through showError.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.launch

/** State of the SFC choose-order page: its data, the pre-cancel info, and the cancel result. */
class SFCChooseOrderViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val chooseOrderResult = MutableLiveData<SFCChooseOrderResponse.Data?>()
    val preCancelInfo = MutableLiveData<SFCPreCancelTravelResponse.Data?>()
    val cancelSucceed = MutableLiveData<Boolean>()

    fun loadChooseOrderPage(travelId: String) {
        LoadingHelper.getInstance().showLoading()
        // Set with value, so this method must be called on the main thread.
        loading.value = true
        // The launched scope is handed to the page coroutine, so its work belongs to
        // viewModelScope.
        viewModelScope.launch { SfcChooseOrderPageCoroutine(travelId, this@SFCChooseOrderViewModel).invokeWithScope(this) }
    }

    fun loadPreCancelInfo(travelId: String) {
        viewModelScope.launch { PreCancelTravelInfoCoroutine(travelId, this@SFCChooseOrderViewModel).invokeWithScope(this) }
    }

    fun cancelTravel(travelId: String) {
        viewModelScope.launch {
            SFCChooseOrderBiz.cancelTravel(travelId, object : NetRequestCallback<SFCCancelTravelResponse> {
                override fun onReceiveResponse(id: String?, result: SFCCancelTravelResponse?) {
                    // Success means a reply with errno 0; a null reply or any other errno shows
                    // errmsg and posts false.
                    val ok = result != null && result.errno == 0
                    if (!ok) showError(result?.errmsg)
                    // postValue, unlike setValue, may be called from any thread; the value reaches
                    // observers later on the main thread.
                    cancelSucceed.postValue(ok)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    showError(response?.errmsg)
                    cancelSucceed.postValue(false)
                }
            })
        }
    }

    /**
     * Also called by PreCancelTravelInfoCallback; a null message is passed on as it is.
     */
    fun showError(msg: String?) {
        ErrorToaster.getInstance().showError(msg)
    }
}
