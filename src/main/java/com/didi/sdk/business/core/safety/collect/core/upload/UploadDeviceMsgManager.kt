/*
 * Sends one device report to the server in the background. The ReportMsg is turned into JSON,
 * Base64-encoded and placed as the single "param" field of a JSON object, which is posted through
 * an AppService client built once for this object. The caller gets no result back; success or
 * failure only goes to ErrorReporter under "SafetyCollect", prefixed with the caller's tag.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 设备信息相关上报
 */
internal object UploadDeviceMsgManager {

    private val mApiService = RetrofitWrapperNode.getInstance().createRabit(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        val paramJsonStr = Gson().toJson(reportMsg)
        // NO_WRAP keeps the Base64 text on a single line, so it can sit as one JSON string value.
        val param = Base64.encodeToString(paramJsonStr.toByteArray(), Base64.NO_WRAP)
        val paramMap = mapOf("param" to (param ?: ""))
        val paramMapJson = Gson().toJson(paramMap, object : TypeToken<Map<String, String>>() {}.type)

        val requestBody = paramMapJson.toRequestBody("application/json".toMediaTypeOrNull())

        mApiService.uploadDeviceReportMsg(requestBody).enqueue(object : Callback<ApiResult<Void>> {
            override fun onResponse(call: Call<ApiResult<Void>>, response: Response<ApiResult<Void>>) {
                // Only an errno of exactly 0 counts as success. If the body is missing, for
                // example after an HTTP error status, errno is null rather than 0, so the failure
                // branch logs "errno=null".
                if (response.body()?.errno == 0) {
                    ErrorReporter.getInstance().report("SafetyCollect", "$tag, upload success")
                } else {
                    ErrorReporter.getInstance().report("SafetyCollect", "$tag, upload fail, errno=${response.body()?.errno}, errmsg=${response.body()?.errmsg}")
                }
            }

            // This is reached when there is no usable response at all, such as a network error, so
            // only the throwable's message is logged.
            override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                ErrorReporter.getInstance().report("SafetyCollect", "$tag, upload fail, ${t.message}")
            }
        })

    }
}
