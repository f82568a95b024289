/*
 * Gives the hooks lazily opened "hook_config" preferences wrapped in a small boolean getter and
 * setter.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ktx.appContext

/**
 * The thread hooks' stored flags. They live apart from the monitor's "performance" preferences,
 * which are cleared at every start, so that "reported once" holds across starts.
 */
internal object HookConfig {

    /**
     * Opened on first use, so appContext must be set by then.
     */
    val sp by lazy { Prefs(appContext.getSharedPreferences("hook_config", Context.MODE_PRIVATE)) }

    class Prefs(private val prefs: SharedPreferences) {
        fun getBoolean(key: String, def: Boolean) = prefs.getBoolean(key, def)
        /**
         * apply writes to disk in the background.
         */
        fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    }
}
