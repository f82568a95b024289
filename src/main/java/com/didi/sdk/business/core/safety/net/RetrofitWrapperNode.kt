/*
 * Singleton that makes Retrofit service implementations for the safety module.
 */
package com.didi.sdk.business.core.safety.net

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.foundation.net.NetClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit services of the safety module, on the app server (setting "api_base_url"), JSON by Gson. */
class RetrofitWrapperNode private constructor() {

    /**
     * Builds a new Retrofit on every call, so the base URL setting is read again each time and
     * callers should keep the service they get. Retrofit rejects a base URL whose path does not
     * end with a slash.
     */
    fun <T> createRabit(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(NetClient.urlOf(AppSettings.get(NetClient.BASE_URL_SETTING)))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    companion object {
        private val INSTANCE = RetrofitWrapperNode()

        @JvmStatic
        fun getInstance(): RetrofitWrapperNode = INSTANCE
    }
}
