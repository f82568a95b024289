/*
 * Fetches privilege chart data for observers: requestPrivilegeChart shows a global loading
 * indicator and asks OrderBoomBiz for the chart inside viewModelScope. The callback then hides the
 * indicator and publishes the result's data field through privilegeCharData. Both the success and
 * the error path call hideLoading, so each request pairs one show with one hide.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

import kotlinx.coroutines.launch

class OrderBoomViewModel : ViewModel() {
    private val orderBoomBiz = OrderBoomBiz()

    /**
     * Private mutable backing for privilegeCharData, which only this class writes.
     */
    private val mutablePrivilegeCharData = MutableLiveData<PrivilegeChartResponse.PrivilegeChartData?>()
    val privilegeCharData: LiveData<PrivilegeChartResponse.PrivilegeChartData?>
        get() = mutablePrivilegeCharData


    fun requestPrivilegeChart() {
        LoadingHelper.getInstance().showLoading()
        viewModelScope.launch {
            orderBoomBiz.fetchPrivilegeChart(object : NetRequestCallback<PrivilegeChartResponse> {
                override fun onReceiveResponse(id: String?, result: PrivilegeChartResponse?) {
                    LoadingHelper.getInstance().hideLoading()
                    // A response whose data is null publishes null, the same value an error
                    // produces.
                    mutablePrivilegeCharData.value = result?.data
                }
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    LoadingHelper.getInstance().hideLoading()
                    mutablePrivilegeCharData.value = null
                }
            })
        }
    }

}
