/*
 * Reads the driver API base URL from AppSettings on every access, so a changed setting is seen at
 * once.
 */
package com.didi.sdk.business.api

/** Where requests go: the servers named in the app's settings. */
class RequestEnvService private constructor() {

    val apiV1DriverUrl: String get() = AppSettings.get("api_v1_driver_url")

    companion object {
        private val INSTANCE = RequestEnvService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
