/*
 * Declares a Retrofit service interface whose four methods each take a url string and a headers
 * map, plus either a params map or an OkHttp RequestBody, and return a Call that the caller runs.
 * Three calls yield the body as a String; one yields the raw ResponseBody.
 */
package com.didi.sdk.foundation.drn.net

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.neheetdurhrdcqvpg.neheetdurhrddjtud
import retrofit2.neheetdurhrdcqvpg.neheetdurhrdndurz
import retrofit2.neheetdurhrdcqvpg.neheetdurhrdpnuvrwxdg
import retrofit2.neheetdurhrdcqvpg.neheetdurhrdqttky
import retrofit2.neheetdurhrdcqvpg.neheetdurhrduczdei
import retrofit2.neheetdurhrdcqvpg.neheetdurhrdvzzkvr
import retrofit2.neheetdurhrdcqvpg.neheetdurhrdyxocz
import retrofit2.neheetdurhrdcqvpg.neheetdurhrdzlrpvol_2

interface DRNTurboNetApi {

    @neheetdurhrddjtud
    @neheetdurhrdndurz
    fun fetchDataGet(@neheetdurhrdpnuvrwxdg url: String,
                     @neheetdurhrdqttky headers: Map<String?, @JvmSuppressWildcards Any?>,
                     @neheetdurhrdyxocz params: Map<String?, @JvmSuppressWildcards Any?>): Call<String>

    /**
     * The caller builds the RequestBody, so its media type is set there.
     */
    @neheetdurhrddjtud
    fun fetchDataPostBody(@neheetdurhrdpnuvrwxdg url: String,
                          @neheetdurhrdqttky headers: Map<String?, @JvmSuppressWildcards Any?>,
                          @neheetdurhrdzlrpvol_2 body: RequestBody): Call<String>

    /**
     * Carries the same url, headers and params shape as fetchDataGet, but under a different method
     * annotation.
     */
    @neheetdurhrdvzzkvr
    fun fetchDataPostMap(@neheetdurhrdpnuvrwxdg url: String,
                         @neheetdurhrdqttky headers: Map<String?, @JvmSuppressWildcards Any?>,
                         @neheetdurhrduczdei params: Map<String?, @JvmSuppressWildcards Any?>): Call<String>

    /**
     * The raw ResponseBody is not converted to text, and the caller must close it after reading.
     */
    @neheetdurhrddjtud
    fun fetchDataPostBytes(@neheetdurhrdpnuvrwxdg url: String,
                   @neheetdurhrdqttky headers: Map<String?, @JvmSuppressWildcards Any?>,
                   @neheetdurhrdzlrpvol_2 body: RequestBody): Call<ResponseBody>
}
