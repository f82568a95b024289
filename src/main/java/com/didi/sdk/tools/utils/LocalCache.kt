/*
 * One process-wide map of string keys to values, reached through getInstance; get gives null for a
 * missing key.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide in-memory key/value cache; it is lost when the process ends.
 */
class LocalCache private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any?) {
        // ConcurrentHashMap refuses null values, so putting null removes the key instead.
        if (value == null) values.remove(key) else values[key] = value
    }

    companion object {
        private val instance = LocalCache()

        @JvmStatic
        fun getInstance(): LocalCache = instance
    }
}
