/*
 * Starts a remote configuration fetch by building one request and passing it to the shared network
 * client's execute call.
 */
package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.ConfigRequest
import com.didi.sdk.business.api.NetworkClient
import com.didi.sdk.business.api.UserStore

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // The base URL is read from the user store each time init runs, and is paired with a fixed
        // config path.
        NetworkClient.getInstance().execute(
            ConfigRequest.Builder()
                .setApp(app)
                .setBaseUrl(UserStore.getInstance().getApiV1DriverUrl())
                .setPath("dGetConfig/index")
                .build()
        )
    }
}
