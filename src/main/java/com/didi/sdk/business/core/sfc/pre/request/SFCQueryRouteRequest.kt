/*
 * Sends the route query with the user token and travel id. It wraps the caller's untyped callback
 * in a typed one so NetClient knows to parse the reply as SFCQueryRouteResponse.
 */
package com.didi.sdk.business.core.sfc.pre.request

import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** Queries a travel's route; the callback gets the parsed SFCQueryRouteResponse. */
class SFCQueryRouteRequest {

    fun queryRoute(travelId: String?, callback: NetRequestCallback<Any?>): Any? {
        val request = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dQuerySfcTravelRoute")
            .addParam("travel_id", travelId)
            .build()
        // Both outcomes are passed on unchanged, with the same id. The caller gets the parsed
        // reply typed as Any? and must cast it.
        return NetClient.getInstance().execute(request, object : NetRequestCallback<SFCQueryRouteResponse> {
            override fun onReceiveResponse(id: String?, value: SFCQueryRouteResponse?) = callback.onReceiveResponse(id, value)

            override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onReceiveError(id, response)
        })
    }
}
