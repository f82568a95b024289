/*
 * Sends the SFC home requests through the shared NetClient, each under its own path. builder is
 * the common start: it sets the user token and the current city id, lat and lng. These are read
 * from their singletons at the moment of each call, so every request reports where the driver is
 * right then. The typed calls build at once and hand the callback to execute, returning whatever
 * execute returns. The two strive calls first add the order fields through striveBuilder.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.business.core.sfc.home.util.invite.InviteOrderInfo
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** The SFC (hitch) home requests: index, travels, activities, publish, status, and invite strive. */
object HomeInviteApi {

    private fun builder(path: String) = NetRequest.Builder()
        .setToken(UserStore.getInstance().token)
        .setPath(path)
        .addParam("city_id", LocationInfo.getInstance().cityId)
        .addParam("lat", LocationInfo.getInstance().lat)
        .addParam("lng", LocationInfo.getInstance().lng)

    fun getSfcIndex(callback: NetRequestCallback<SFCIndexResponse?>): Any? =
        NetClient.getInstance().execute(builder("dGetSfcIndex").build(), callback)

    fun getTravelList(callback: NetRequestCallback<SFCTravelResponse?>): Any? =
        NetClient.getInstance().execute(builder("dGetSfcTravelList").build(), callback)

    fun getSfcIndexActs(callback: NetRequestCallback<SFCActResponse?>): Any? =
        NetClient.getInstance().execute(builder("dGetSfcIndexActs").build(), callback)

    /**
     * The caller's params are added after the shared token and location fields, so the request
     * carries both sets.
     */
    fun publishTravel(params: Map<String, Any?>, callback: NetRequestCallback<SFCPublishTravelResponse?>): Any? =
        NetClient.getInstance().execute(builder("dPublishSfcTravel").addParams(params).build(), callback)

    fun checkTravelStatus(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse?>): Any? =
        NetClient.getInstance().execute(builder("dCheckSfcTravelStatus").addParam("travel_id", travelId).build(), callback)

    /** The strive and its status query are parsed by the striver: its raw callbacks get the JSON text. */
    @JvmStatic
    fun requestStrive(orderInfo: InviteOrderInfo, callback: NetRequestCallback<*>): Any? =
        NetClient.getInstance().execute(striveBuilder("dStriveSfcInviteOrder", orderInfo).build(), callback)

    @JvmStatic
    fun queryStriveStatus(orderInfo: InviteOrderInfo, callback: NetRequestCallback<*>): Any? =
        NetClient.getInstance().execute(striveBuilder("dQuerySfcInviteStriveStatus", orderInfo).build(), callback)

    /**
     * Starts from builder, so strive calls also carry the token and location. It then adds oid,
     * travel_id and strive_info from the order; travelId and striveInfo may be null.
     */
    private fun striveBuilder(path: String, orderInfo: InviteOrderInfo) = builder(path)
        .addParam("oid", orderInfo.orderId)
        .addParam("travel_id", orderInfo.travelId)
        .addParam("strive_info", orderInfo.striveInfo)
}
