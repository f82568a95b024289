/*
 * Sends three network calls for one travel order: load the order selection page, fetch pre-cancel
 * info, and cancel the order. Each suspend method switches to the IO dispatcher and builds a
 * NetRequest with the current user token and travel_id. It then passes the request and the
 * caller's callback to the shared NetClient. Results come back through the callback, not as a
 * return value. Only the page query also sends the city and coordinates from LocationInfo. No
 * state is kept between calls and no call order is enforced.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SFCChooseOrderBiz {

    /**
     * 查询选单页接口，附带当前城市与经纬度
     * @param travelId 订单Id
     */
    suspend fun getSfcChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) {
        // The token, city and coordinates are read from their singletons at call time, so the
        // request carries whatever location is current when the call is made.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .method("dGetSfcChooseOrderPage")
                .setToken(UserStore.getInstance().token)
                .addParam("travel_id", travelId)
                .addParam("city_id", LocationInfo.getInstance().cityId)
                .addParam("lat", LocationInfo.getInstance().lat)
                .addParam("lng", LocationInfo.getInstance().lng)
                .build()
            // The callback is passed straight to NetClient, so the thread it runs on depends on
            // NetClient; this code does not switch back.
            NetClient.getInstance().execute(request, callback)
        }
    }

    /**
     * 取消订单前的预取消信息接口
     * @param travelId 订单Id
     */
    suspend fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<SFCPreCancelTravelResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .method("dGetPreCancelTravelInfo")
                .setToken(UserStore.getInstance().token)
                .addParam("travel_id", travelId)
                .build()
            NetClient.getInstance().execute(request, callback)
        }
    }

    /**
     * 取消订单接口
     * @param travelId 订单Id
     */
    suspend fun cancelTravel(travelId: String, callback: NetRequestCallback<SFCCancelTravelResponse>) {
        // The request has the same shape as the pre-cancel query, and only the method name
        // differs.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .method("dCancelTravel")
                .setToken(UserStore.getInstance().token)
                .addParam("travel_id", travelId)
                .build()
            NetClient.getInstance().execute(request, callback)
        }
    }
}
