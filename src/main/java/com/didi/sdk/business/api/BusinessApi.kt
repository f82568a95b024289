/*
 * Singleton whose getContext returns the context AppSettings keeps, so it throws
 * IllegalStateException until AppSettings.init has run.
 */
package com.didi.sdk.business.api

import android.content.Context

/** The business modules' view of the app: its context. */
class BusinessApi private constructor() {

    fun getContext(): Context = AppSettings.context

    companion object {
        private val INSTANCE = BusinessApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
