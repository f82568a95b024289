package com.didi.sdk.business.api

/** Hands out the app's named key-value stores (the same stores as KVStorageFactory). */
class StorageServiceFactory private constructor() {
    fun getStorage(name: String) = KVStorageFactory.getInstance().getStorage(name)

    companion object {
        private val theInstance = StorageServiceFactory()

        @JvmStatic
        fun getInstance() = theInstance

        @JvmStatic
        fun get() = theInstance
    }
}
