/*
 * A singleton whose name is worked out again on each read: the application label, loaded from
 * AppSettings.context through its package manager.
 */
package com.didi.sdk.business.api

/** The app's identity: its name as the launcher shows it. */
class AppInfoService private constructor() {

    val name: String
        get() = AppSettings.context.let { it.applicationInfo.loadLabel(it.packageManager).toString() }

    companion object {
        private val INSTANCE = AppInfoService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
