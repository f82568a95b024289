/*
 * Declares a minimal store that reads and writes booleans by key, with a default for a missing
 * key.
 */
package com.didi.sdk.business.api

/** A named key-value store kept on the device. */
interface Preferences {
    interface Store {
        fun getBoolean(key: String, defValue: Boolean): Boolean

        fun putBoolean(key: String, value: Boolean)
    }
}
