/*
 * Builds a sign-agreement request from a scene, a document id and the current user's parameters,
 * then passes it with the caller's callback to the shared NetClient, doing this work on the main
 * dispatcher.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {
    /**
     * Sends the sign-agreement request for the given scene and document,
     * reporting the result to the callback.
     */
    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        // Dispatchers.Main makes the build and send run on the main thread whichever dispatcher
        // the caller uses, and the coroutine suspends until send returns.
        withContext(Dispatchers.Main) {
            val body = NetRequest.Builder()
                .url("dSignAgreement/index")
                .param("scene", scene)
                .param("doc_id", docId)
                .params(UserStore.getInstance().getUserParams())
                .build()
            NetClient.getInstance().send(body, callback)
        }
    }
}
