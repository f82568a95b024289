/*
 * Holds one upgrade config in a volatile field: setConfig replaces it, and getConfig returns it,
 * or null until the first set.
 */
package com.didi.sdk.business.api

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter

/** The app-upgrade entry: holds the config upgrade checks use. */
class UpgradeManager private constructor() {
    @Volatile
    private var config: SimpleUpgradeConfigAdapter? = null

    fun getConfig(): SimpleUpgradeConfigAdapter? = config

    fun setConfig(config: SimpleUpgradeConfigAdapter) {
        this.config = config
    }

    companion object {
        private val theInstance = UpgradeManager()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
