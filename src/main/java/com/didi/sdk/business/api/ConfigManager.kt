/*
 * Singleton exposing one ConfigReset. Its reset reruns ConfigInitHelper.init with the application,
 * so the config is fetched as it was at start.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.peltelin.driver.app.third.config.ConfigInitHelper

/** The app config's manager: its reset fetches the config again, as at start. */
class ConfigManager private constructor() {

    private val configReset = object : ConfigServiceProvider.ConfigReset {
        override fun reset(option: ConfigServiceProvider.ConfigReset.Option?) {
            // The option is ignored. The cast succeeds only when AppSettings holds the
            // Application, as its applicationContext normally is; otherwise it throws
            // ClassCastException.
            ConfigInitHelper.init(AppSettings.context as Application)
        }
    }

    fun getConfigReset(): ConfigServiceProvider.ConfigReset = configReset

    companion object {
        private val INSTANCE = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE
    }
}
