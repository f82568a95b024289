/*
 * Declares how stores are named and built. A StorageConfig can be set and read, and builders are
 * made by name, with an optional safe-storage flag. StorageBuilder builds by asking
 * KVStorageFactory for the store of that exact name.
 */
package com.didi.sdk.business.api

/**
 * Hands out builders of named key-value stores (the app's KVStorage), under the names the
 * current [StorageConfig] gives them. Found through the service loader (StorageServiceAdapter).
 */
interface StorageService {
    fun setConfig(config: StorageConfig?)
    fun getConfig(): StorageConfig?
    fun createBuilder(name: String): BaseStorageBuilder
    fun createBuilder(name: String, isSafeStorage: Boolean): BaseStorageBuilder
    fun newStorage(name: String): StorageBuilder
    fun newStorage(name: String, isSafeStorage: Boolean): StorageBuilder

    interface BaseStorageBuilder {
        fun build(): KVStorage
    }

    /** Builds the store kept under [storeName]. */
    class StorageBuilder(val storeName: String) : BaseStorageBuilder {
        /**
         * Uses storeName as given, with no prefix added here.
         */
        override fun build(): KVStorage = KVStorageFactory.getInstance().getStorage(storeName)
    }
}
