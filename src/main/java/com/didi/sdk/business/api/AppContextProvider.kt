/*
 * A singleton that returns the ktx appContext property on each getContext call and holds no
 * context of its own.
 */
package com.didi.sdk.business.api

import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext

/** The application context, as set at start through setupAppContext. */
class AppContextProvider private constructor() {

    fun getContext(): Context = appContext

    companion object {
        private val INSTANCE = AppContextProvider()

        @JvmStatic
        fun getInstance(): AppContextProvider = INSTANCE
    }
}
