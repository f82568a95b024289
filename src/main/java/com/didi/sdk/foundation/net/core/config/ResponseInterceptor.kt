/*
 * Declares two rewrite hooks: one over a CoordinateTypeHelper response, and one over an OkHttp
 * Response together with its Call.
 */
package com.didi.sdk.foundation.net.core.config

import com.didichuxing.foundation.net.rpc.http.CoordinateTypeHelper
import okhttp3.Call
import okhttp3.Response

/**
 * Both hooks may return a replacement response or pass the given one through.
 */
interface ResponseInterceptor {
    fun interceptResponse(response: CoordinateTypeHelper?): CoordinateTypeHelper?
    fun interceptNewResponse(call: Call, response: Response?):Response?
}
