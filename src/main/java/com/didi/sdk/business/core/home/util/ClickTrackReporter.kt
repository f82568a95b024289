/*
 * Sends each tracking URL as an asynchronous GET on one shared OkHttp client, which is made on
 * first use; the answer is thrown away.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ErrorReporter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Calls the third-party tracking URLs (impression or click) that come with a resource. */
object ClickTrackReporter {

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun report(urls: List<String>?) {
        urls?.forEach { url ->
            val request = runCatching { Request.Builder().url(url).build() }.getOrNull() ?: return@forEach
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Failures are only reported; nothing is retried.
                    ErrorReporter.getInstance().report("ClickTrackReporter", "track failed: $url, ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    // Closed to release the connection, which OkHttp needs for every response.
                    response.close()
                }
            })
        }
    }
}
