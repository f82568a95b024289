/*
 * Sends one POST per call to the arrival-confirmation endpoint through the shared NetClient and
 * relays the typed reply to a caller callback declared with Any?, so the caller casts the value.
 * Nothing here checks the order's arrived_appoint flag.
 */
package com.peltelin.driver.order_serving.serving.request

import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse

/** Asks the server to confirm the driver's arrival at the pickup of an order. */
class ApplyArrivedRequest {
    /** [callback] gets the parsed ApplyArrivedResponse. */
    fun requestApplyArrived(oid: String, callback: NetRequestCallback<Any?>) {
        // Unlike the scene card fetch, this request sets POST explicitly; the order id goes as oid
        // alongside the signed-in user's params.
        val request = NetRequest.Builder()
            .url("dApplyArrived/index")
            .method(NetRequestType.POST)
            .param("oid", oid)
            .params(UserStore.getInstance().getUserParams())
            .build()
        // Replies and errors reach the caller unchanged with the same request id; nothing here
        // retries.
        NetClient.getInstance().send(request, object : NetRequestCallback<ApplyArrivedResponse> {
            override fun onReceiveResponse(id: String?, value: ApplyArrivedResponse?) = callback.onReceiveResponse(id, value)
            override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onReceiveError(id, response)
        })
    }
}
