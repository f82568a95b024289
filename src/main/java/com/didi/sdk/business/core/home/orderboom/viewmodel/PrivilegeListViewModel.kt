/*
 * Requests the privilege list for a boom date and range and publishes only its data section
 * through LiveData. Blank input, a missing body and a request error all publish null, so observers
 * get one nullable value covering both "no data" and "failed".
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.launch

class PrivilegeListViewModel : ViewModel() {
    private val orderBoomBiz = OrderBoomBiz()

    private val _privilegeData = MutableLiveData<PrivilegeListResponse.PrivilegeData?>()
    val privilegeData: LiveData<PrivilegeListResponse.PrivilegeData?> = _privilegeData

    fun requestPrivilegeList(boomDate: String, boomRange: String) {
        // If either argument is empty, the data is cleared at once and no request is made.
        if (StringUtils.isEmpty(boomDate) || StringUtils.isEmpty(boomRange)) {
            _privilegeData.value = null
            return
        }
        viewModelScope.launch {
            orderBoomBiz.fetchPrivilegeList(boomDate, boomRange, object :
                NetRequestCallback<PrivilegeListResponse> {
                override fun onReceiveResponse(id: String?, result: PrivilegeListResponse?) {
                    // A response whose body or data is absent still publishes null.
                    _privilegeData.value = result?.data
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    _privilegeData.value = null
                }
            })
        }
    }
}
