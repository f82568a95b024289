/*
 * A singleton whose load reads the upgrade_host setting and, when it is non-empty, returns an
 * anonymous SimpleUpgradeConfigAdapter whose getHost gives back that host.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter

/** Loads the app's upgrade config from the settings: none unless the setting "upgrade_host" names a host. */
class AppInfoLoader private constructor() {

    fun load(app: Application): SimpleUpgradeConfigAdapter? {
        val host = AppSettings.get("upgrade_host")
        if (host.isEmpty()) return null
        // Each call builds a new adapter that captures the host read at that moment, so a later
        // change to the setting needs another load.
        return object : SimpleUpgradeConfigAdapter() {
            override fun getHost(): String = host
        }
    }

    companion object {
        private val theInstance = AppInfoLoader()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
