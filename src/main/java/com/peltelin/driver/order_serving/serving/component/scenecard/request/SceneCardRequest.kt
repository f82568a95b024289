/*
 * Sends the scene card request for one order through the shared NetClient and relays the typed
 * reply to a caller callback declared with Any?, so the caller must cast the value itself.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.request

import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

/** Fetches the scene card shown beside an order's passenger info. */
class SceneCardRequest {
    /** [callback] gets the parsed SceneCardResponse. */
    fun request(oid: String, callback: NetRequestCallback<Any?>) {
        // No method is set, so the builder's default applies; the order id goes as oid alongside
        // the signed-in user's params.
        val request = NetRequest.Builder()
            .url("dSceneCard/index")
            .param("oid", oid)
            .params(UserStore.getInstance().getUserParams())
            .build()
        // The inner callback is typed SceneCardResponse; replies and errors both pass straight
        // through to the caller with the same request id.
        NetClient.getInstance().send(request, object : NetRequestCallback<SceneCardResponse> {
            override fun onReceiveResponse(id: String?, value: SceneCardResponse?) = callback.onReceiveResponse(id, value)
            override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onReceiveError(id, response)
        })
    }
}
