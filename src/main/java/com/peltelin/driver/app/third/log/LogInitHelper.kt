/*
 * Initializes the ErrorReporter singleton, preferring the log configuration loaded for the
 * application and falling back to one built in code when the loader returns null.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.EventIdProvider
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigLoader
import com.peltelin.driver.util.CrashMessageUtil

object LogInitHelper {
    @JvmStatic
    fun init(app: Application) {
        var config = LogConfigLoader.getInstance().loadConfig(app)
        if (config != null) {
            ErrorReporter.getInstance().init(config)
        } else {
            // In the fallback, a missing userId or appKey becomes an empty string, debug mode
            // follows DebugSwitch, and crashes are turned into messages by CrashMessageUtil using
            // the app.
            var defaultLogConfig = LogConfig.Builder()
                    .setApplication(app)
                    .setDebug(DebugSwitch.getInstance().isDebug)
                    .setUrl("https://catchdata.example/")
                    .setUserId(EventIdProvider.getInstance().userId ?: "")
                    .setAppKey(EventIdProvider.getInstance().appKey ?: "")
                    .setCrashHandler { CrashMessageUtil.createCrashMessage(app, it) }
                    .build()
            ErrorReporter.getInstance().init(defaultLogConfig)

        }
    }
}
