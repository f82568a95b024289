/*
 * Declares the callbacks that report foreground changes. ForegroundMonitor calls
 * ForegroundListener when its count of started activities moves between zero and non-zero.
 */
package com.didi.sdk.business.api

/** Listener contracts for the app's foreground/visibility state (driven by ForegroundMonitor). */
interface AppStateObserver {

    /** Told whether the app is now in the foreground (some activity started) or not. */
    interface ForegroundListener {
        fun onVisibilityChanged(isActiveForeground: Boolean)
    }

    /**
     * The same callback shape as ForegroundListener, nested under a separate name.
     */
    interface Visibility {
        interface VisibilityListener {
            fun onVisibilityChanged(isActiveForeground: Boolean)
        }
    }
}
