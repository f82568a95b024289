/*
 * Singleton implementing KVStorageServiceProvider. getStorage returns a new KVStorage on each
 * call, and stores with the same name read the same file. get is another name for getInstance.
 */
package com.didi.sdk.business.api

/** Hands out the app's named key-value stores. */
class KVStorageFactory private constructor() : KVStorageServiceProvider {
    override fun getStorage(name: String) = KVStorage(name)

    companion object {
        private val theInstance = KVStorageFactory()

        @JvmStatic
        fun getInstance() = theInstance

        @JvmStatic
        fun get() = theInstance
    }
}
