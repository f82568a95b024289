/*
 * Runs a blocking HTTP GET through one shared OkHttp client and streams the response body into a
 * file. It reports the outcome as a Boolean and logs every failure instead of throwing. The client
 * is built on first use and reused by every later download.
 */
package com.didi.drn.download.pkg

import com.didi.drn.download.pkg.utils.DownloadLog
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Fetches a bundle file over HTTP(S) into a folder (blocking; call it off the main thread). */
object Downloader {
    /**
     * callTimeout bounds the whole call, reading the body included, at 60 seconds; a slower
     * transfer ends in an IOException, which deletes the partial file.
     */
    private val client by lazy { OkHttpClient.Builder().callTimeout(60, TimeUnit.SECONDS).build() }

    /** True when [url] answered 2xx and its body was written whole to [dir]/[fileName]. */
    fun download(url: String, dir: String, fileName: String): Boolean {
        val target = File(dir, fileName)
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    DownloadLog.e("download $url answered ${response.code}")
                    // This returns from download itself, and use still closes the response first.
                    return false
                }
                target.parentFile?.mkdirs()
                target.outputStream().use { out -> body.byteStream().copyTo(out) }
                true
            }
        } catch (e: IOException) {
            DownloadLog.e("download $url failed: $e")
            // This removes a partly written file, so a failed transfer leaves no file at the
            // target path.
            target.delete()
            false
        } catch (e: IllegalArgumentException) {
            DownloadLog.e("bad url $url: ${e.message}")
            false
        }
    }
}
