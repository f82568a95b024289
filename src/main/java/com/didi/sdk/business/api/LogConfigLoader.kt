/*
 * Builds a LogConfig from the app settings, the debug switch and the event id provider, or gives
 * null when no log URL is set.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.peltelin.driver.util.CrashMessageUtil

/** Loads the log config from the settings: none unless the setting "log_url" names a collector. */
class LogConfigLoader private constructor() {

    fun loadConfig(app: Application): LogConfig? {
        val url = AppSettings.get("log_url")
        // An empty log_url yields null, so callers get no config at all.
        if (url.isEmpty()) return null
        return LogConfig.Builder()
            .setApplication(app)
            .setDebug(DebugSwitch.getInstance().isDebug)
            .setUrl(url)
            .setUserId(EventIdProvider.getInstance().userId ?: "")
            .setAppKey(EventIdProvider.getInstance().appKey ?: "")
            .setCrashHandler { CrashMessageUtil.createCrashMessage(app, it) }
            .build()
    }

    companion object {
        private val theInstance = LogConfigLoader()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
