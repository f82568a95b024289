package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.core.home.model.HomeAdResponse
import com.didi.sdk.business.core.home.model.HomeBannerResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 进入喷发页，弹窗信息获取回调
 */
class DIndexPopupCallback(
    private val callback: NetRequestCallback<ArrayList<HomeBannerResponse.Data>?>
) : NetRequestCallback<HomeAdResponse?> {
    override fun onReceiveResponse(id: String?, response: HomeAdResponse?) {
        handleResponse(id, response)
    }

    /**
     * Errors pass through unchanged to the wrapped callback.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse) {
        callback.onReceiveError(id, response)
    }

    /**
     * 转换为 HomeBannerResponse/Data 类型
     */
    private fun handleResponse(id: String?, response: HomeAdResponse?) {
        // Only errno 0 counts as success. A successful response whose data is null hands a null
        // list to the success callback. A null response goes to onReceiveError.
        if (response != null && response.errno == 0) {
            val adList = response.data?.homeBanner // Get the list from Data
            callback.onReceiveResponse(id, adList) // Pass the list on success
        } else {
            // Handle potential null response or non-zero errno
            callback.onReceiveError(id, response) // Pass the error response
        }
    }
}
