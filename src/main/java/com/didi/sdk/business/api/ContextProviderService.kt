/*
 * Singleton exposing the AppSettings context as a property. Reading it before AppSettings.init
 * throws IllegalStateException.
 */
package com.didi.sdk.business.api

import android.content.Context

/** The app's context, for modules that look it up as a service. */
class ContextProviderService private constructor() {

    val context: Context get() = AppSettings.context

    companion object {
        private val INSTANCE = ContextProviderService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
