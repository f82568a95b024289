/*
 * Asks for the destination cities of the current city. The token and city id are read from their
 * singletons at each call, so a call made after the city changes asks for the new one. The
 * callback gets the parsed SFCDestCityResponse.
 */
package com.didi.sdk.business.core.sfc.selectcity.api

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** Request of the cities an SFC travel can go to. */
object SelectCityApi {

    fun requestCityList(callback: NetRequestCallback<SFCDestCityResponse>): Any? {
        val request = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dGetSfcDestCity")
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .build()
        return NetClient.getInstance().execute(request, callback)
    }
}
