/*
 * Store names come from one process-wide StorageConfig set through the companion; setting it after
 * a builder was made changes only the names built later.
 */
package com.didi.sdk.foundation.storage.core.impl

import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.business.api.StorageService

/**
 * Makes the builders of StorageService's stores. A store's name is the config's prefix, then
 * "safe_" for a safe store (kept apart from the plain store of the same name), then its own name.
 */
class StorageManager {

    fun createBuilder(name: String): StorageService.StorageBuilder = createBuilder(name, false)

    fun createBuilder(name: String, isSafeStorage: Boolean): StorageService.StorageBuilder {
        val prefix = config?.namePrefix.orEmpty()
        // With prefix "drv_", a safe store named "order" is "drv_safe_order"; with no config the
        // prefix is empty and the name is "safe_order".
        return StorageService.StorageBuilder(prefix + (if (isSafeStorage) "safe_" else "") + name)
    }

    companion object {
        @Volatile
        private var config: StorageConfig? = null

        @JvmStatic
        fun setConfig(config: StorageConfig?) {
            this.config = config
        }

        @JvmStatic
        fun getConfig(): StorageConfig? = config
    }
}
