/*
 * Adjusts push behaviour for the host app in two ways: it merges the host's extra params into the
 * push id upload params, and it re-requests a push ticket after a kick-off. The ticket request
 * reports its outcome through a PushConnStateListener.Callback. On an internal-error response it
 * resends itself through the same method. The retry counter is a companion field, so every caller
 * shares it, and each final outcome resets it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.messaging.PushMessageCenter
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

class PushFlavorConfig {
    companion object {
        private const val MAX_RETRY = 1

        /**
         * response code indicating an error in internal
         */
        private const val ERROR_INTERNAL = 50000

        /**
         * Counts the resends made so far in the current ticket request chain; every success or
         * failure path sets it back to 0 so the next chain starts fresh.
         */
        private var mRetry = 0

        /**
         * resolve push id upload params
         *
         * @param map base upload params, extended with the host's extra params
         */
        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            // Null when there is no host or no host callback; putAll then overwrites any base key
            // that the extras repeat, and the same map instance is returned.
            val extraParams: Map<String, Any?>? =
                PushMessageCenter.getInstance().getPushHost()?.callback?.getExtraPushUploadParams()
            if (!extraParams.isNullOrEmpty()) {
                map.putAll(extraParams)
            }

            return map
        }

        /**
         * handle push connect error when kick off happen
         */
        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // A null host compares as not true, so it takes the else branch and reports -1 without
            // any request.
            if (PushMessageCenter.getInstance().getPushHost()?.needHandleKickOffError == true) {
                NetClient.getInstance().send(
                    NetRequest.Builder()
                        .baseUrl(NetClient.urlOf(PushSettings.host))
                        .path("/passport/login/v5/pushTicket")
                        .param("q", Gson().toJson(mapOf("appid" to PushSettings.appId, "ticket" to PushSettings.ticket)))
                        .build(),
                    object : NetRequestCallback<BaseNetResponse> {
                        // A transport-level error is final: no retry is made and the listener gets
                        // the fixed code -1.
                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            mRetry = 0
                            callback?.onFailure(-1)
                        }

                        override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                            callback?.let { callback ->
                                when(value.errno) {
                                    0-> {
                                        mRetry = 0
                                        callback.onSuccess()
                                    }
                                    ERROR_INTERNAL-> {
                                        // request the ticket once more on an internal error
                                        if (mRetry < MAX_RETRY) {
                                            ++mRetry
                                            addPushOnKickOffError(callback)
                                        } else {
                                            mRetry = 0
                                            callback.onFailure(value.errno)
                                        }
                                    }
                                    else-> {
                                        mRetry = 0
                                        callback.onFailure(value.errno)
                                    }
                                }
                            }
                        }
                    }
                )
            } else {
                callback?.onFailure(-1)
            }
        }
    }
}
