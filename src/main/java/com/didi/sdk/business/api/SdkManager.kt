/*
 * Stores the SdkConfig given to init in a volatile property that only this class can set.
 * getDriverInfo is answered by invoking the config's provider. A later init replaces the config.
 */
package com.didi.sdk.business.api

import com.didi.map.sug.business.data.SugDriverInfo

/** The map/suggestion SDK's entry: holds its config and asks it for the driver's details when needed. */
class SdkManager private constructor() {
    @Volatile
    var config: SdkConfig? = null
        private set

    fun init(config: SdkConfig) {
        this.config = config
    }

    /** The driver's details as of now, or null before init. */
    fun getDriverInfo(): SugDriverInfo? = config?.driverInfoProvider?.invoke()

    companion object {
        private val theInstance = SdkManager()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
