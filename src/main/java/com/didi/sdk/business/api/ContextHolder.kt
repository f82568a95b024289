/*
 * Singleton whose appContext is read through AppContextProvider on every access rather than
 * stored, so it always reflects what that provider returns at the time.
 */
package com.didi.sdk.business.api

import android.content.Context

/** Holder of the application context for modules that only need a context. */
class ContextHolder private constructor() {

    val appContext: Context
        get() = AppContextProvider.getInstance().getContext()

    companion object {
        private val INSTANCE = ContextHolder()

        @JvmStatic
        fun getInstance(): ContextHolder = INSTANCE
    }
}
