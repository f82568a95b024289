/*
 * Gives each store name an object that reaches SharedPreferences anew on every read and write,
 * through AppContextProvider's context.
 */
package com.didi.sdk.business.api

import android.content.Context

/** Preferences stores backed by the app's SharedPreferences, one file per store name. */
class PreferencesProvider private constructor() {

    /** The file is looked up on each access, so a store kept for long follows the current app context. */
    fun getStore(name: String): Preferences.Store = object : Preferences.Store {
        private val sp
            get() = AppContextProvider.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

        override fun getBoolean(key: String, defValue: Boolean) = sp.getBoolean(key, defValue)

        override fun putBoolean(key: String, value: Boolean) {
            // apply writes in the background: later reads through the same SharedPreferences see
            // the value at once, but it may not be on disk yet.
            sp.edit().putBoolean(key, value).apply()
        }
    }

    companion object {
        private val INSTANCE = PreferencesProvider()

        @JvmStatic
        fun getInstance(): PreferencesProvider = INSTANCE
    }
}
