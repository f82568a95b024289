/*
 * Int constants rather than an enum, so listeners compare the state they get against FOREGROUND
 * (1) or BACKGROUND (2).
 */
package com.didi.sdk.business.api

/** App states handed to ForegroundRegistry callbacks. */
object ForegroundState {
    const val FOREGROUND = 1
    const val BACKGROUND = 2

    interface Listener {
        fun onForegroundStateChanged(state: Int)
    }
}
