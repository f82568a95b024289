/*
 * Builds two token-carrying NetRequests for order-boom privilege data, both scoped to the city
 * LocationInfo reports, and runs them on NetClient. Each method returns whatever execute returns,
 * and results reach the caller through the callback.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** Order-boom (派单爆发) privilege requests of the home page. */
class OrderBoomBiz {

    /**
     * Token and city are read at call time, so a signed-out driver passes a null token.
     */
    fun fetchPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>): Any? {
        val request = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dGetBoomPrivilegeChart")
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .build()
        return NetClient.getInstance().execute(request, callback)
    }

    /**
     * boomDate and boomRange are sent as given, with no checks here.
     */
    fun fetchPrivilegeList(boomDate: String, boomRange: String, callback: NetRequestCallback<PrivilegeListResponse>): Any? {
        val request = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dGetBoomPrivilegeList")
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .addParam("boom_date", boomDate)
            .addParam("boom_range", boomRange)
            .build()
        return NetClient.getInstance().execute(request, callback)
    }
}
