/*
 * getInstance resolves the implementation lazily on its first call. When the service loader finds
 * none, the private Off object stands in: it reports notices off and ignores refresh, so callers
 * never need a null check.
 */
package com.didi.sdk.business.core.assistantwindow.api

import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The assistant-window module's API. Its implementation lives with the window manager and is found
 * through the service loader; without one the window is simply off.
 */
abstract class AssistantWindowApi {

    /** Whether the driver has the window (and its order notices) switched on. */
    abstract val isNoticeEnabled: Boolean

    /** Brings the window in line with the current login, online and foreground state. */
    abstract fun refresh()

    private object Off : AssistantWindowApi() {
        override val isNoticeEnabled = false

        override fun refresh() {}
    }

    companion object {
        /**
         * Computed once; the result is kept for every later call.
         */
        private val INSTANCE: AssistantWindowApi by lazy {
            ServiceLoader.load(AssistantWindowApi::class.java).get() ?: Off
        }

        @JvmStatic
        fun getInstance(): AssistantWindowApi = INSTANCE
    }
}
