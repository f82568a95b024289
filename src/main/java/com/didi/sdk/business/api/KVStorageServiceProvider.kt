/*
 * Declares the store factory and the boolean get and put that every store offers. KVStorage also
 * has wider typed get and put methods outside this interface.
 */
package com.didi.sdk.business.api

/** Hands out named key-value stores; KVStorageFactory is the app's one. */
interface KVStorageServiceProvider {
    fun getStorage(name: String): Storage

    interface Storage {
        fun getBoolean(key: String, def: Boolean): Boolean
        fun putBoolean(key: String, value: Boolean)
    }
}
