/*
 * Builds and sends the state-detection requests. Each one starts from builder(), which adds the
 * user token and the current city and coordinates. The one-shot calls hand a NetRequestCallback to
 * NetClient and return its handle. The two suspend calls go through await(), which turns the
 * callback into a coroutine result and cancels the request if the coroutine is cancelled. Response
 * bodies are parsed with Gson into the class the caller names.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.Gson
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Requests of the listening-state detection. */
class StateDetectNetApi {

    /**
     * Token and location are read when the builder is made, so each request carries the values
     * current at call time.
     */
    private fun builder(path: String) = NetRequest.Builder()
        .setToken(UserStore.getInstance().token)
        .setPath(path)
        .addParam("city_id", LocationInfo.getInstance().cityId)
        .addParam("lat", LocationInfo.getInstance().lat)
        .addParam("lng", LocationInfo.getInstance().lng)

    /** Starts a detection; its result arrives by push. */
    fun requestStateDetect(callback: NetRequestCallback<BaseNetResponse>): Any? =
        NetClient.getInstance().execute(builder("dStartStateDetect").build(), callback)

    /**
     * Returns null both when the request fails and when the body does not parse, so callers handle
     * the two alike.
     */
    suspend fun requestCyborgOrder(): StateDetectSelectorOrderListResponse? =
        await(builder("dGetSelectorOrderList"), StateDetectSelectorOrderListResponse::class.java)

    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse? =
        await(builder("dGetHotMapRecommend"), StateDetectHotMapRecommendResponse::class.java)

    /**
     * The features are serialised to one JSON string with Gson and sent as the update_features
     * param of a POST_JSON request. A null list is sent as the string null.
     */
    fun requestUpdateDriverFeature(
        features: List<StateDetectBean.WeakInfo.DriverFeature?>?,
        callback: NetRequestCallback<BaseNetResponse>
    ): Any? = NetClient.getInstance().execute(
        builder("dUpdateDriverFeature/index").setRequestType(NetRequestType.POST_JSON)
            .addParam("update_features", Gson().toJson(features)).build(), callback
    )

    /**
     * The answer parsed as [type]; null (logged) when the request fails or the answer does not
     * parse.
     */
    private suspend fun <T> await(builder: NetRequest.Builder, type: Class<T>): T? =
        suspendCancellableCoroutine { continuation ->
            val handle = NetClient.getInstance().execute(builder.build(), object : NetRequestCallback<String> {
                override fun onReceiveResponse(id: String?, value: String?) {
                    // Resumes with the parsed value, or with null after logging when Gson throws.
                    // A null body parses to null without an exception and is not logged.
                    continuation.resume(runCatching { Gson().fromJson(value, type) }
                        .onFailure { ErrorReporter.getInstance().error(TAG, "$id unparsable: $it") }.getOrNull())
                }

                // An error also resumes with null, so the caller sees the same result as for an
                // unparsable body.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    ErrorReporter.getInstance().error(TAG, "$id failed: $response")
                    continuation.resume(null)
                }
            })
            // Cancelling the calling coroutine also cancels the network call, through the handle
            // that execute() returned.
            continuation.invokeOnCancellation { NetClient.getInstance().cancel(handle) }
        }

    private companion object {
        const val TAG = "StateDetectNetApi"
    }
}
