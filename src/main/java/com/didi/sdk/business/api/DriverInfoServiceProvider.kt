/*
 * Declares the sign-in/out callback. EventIdProvider keeps the registered listeners and calls them
 * from dispatchLoginStateChanged.
 */
package com.didi.sdk.business.api

/** The driver-info service's callbacks. */
interface DriverInfoServiceProvider {
    /** Told when the driver signs in (true) or out (false); register with EventIdProvider. */
    interface LoginStateChangedListener {
        fun onLoginStateChanged(isLogin: Boolean)
    }
}
