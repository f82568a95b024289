/*
 * Sends a config request through NetClient and routes the reply. A body that ConfigStore.update
 * accepts is stored there; a rejected body or a failed request is only logged through
 * ErrorReporter. The token is read from UserStore at send time, so the request carries whatever
 * token UserStore holds at that moment.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Runs the app's config fetches: the request goes out through NetClient with the user's token,
 * and a good answer ({"errno":0,"data":{name:{...}}}) is handed to ConfigStore.
 */
class NetworkClient private constructor() {

    /**
     * Returns whatever NetClient.send returns; the outcome arrives later through the callback.
     */
    fun execute(request: ConfigRequest): Any? {
        val netRequest = NetRequest.Builder()
            .baseUrl(request.baseUrl)
            .path(request.path)
            .token(UserStore.getInstance().token)
            .build()
        return NetClient.getInstance().send(netRequest, object : NetRequestCallback<String> {
            override fun onReceiveResponse(id: String?, value: String?) {
                if (!ConfigStore.getInstance().update(value)) {
                    ErrorReporter.getInstance().info(TAG, "config $id not taken: $value")
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                ErrorReporter.getInstance().info(TAG, "config $id failed: $response")
            }
        })
    }

    companion object {
        private const val TAG = "NetworkClient"
        private val theInstance = NetworkClient()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
