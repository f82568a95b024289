/*
 * Retrofit interface of the safety backend; the upload posts a raw body and gets back an ApiResult
 * with no data.
 */
package com.didi.sdk.business.core.safety.net

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The safety backend's calls. */
interface AppService {
    @POST("dUploadDeviceReportMsg")
    fun uploadDeviceReportMsg(@Body body: RequestBody): Call<ApiResult<Void>>
}
