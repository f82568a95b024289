/*
 * Declares the listener that is told when location updates start and when they stop.
 */
package com.didi.sdk.business.api

/** Location start and stop, as heard by listeners (dynamic, or declared through the service loader). */
interface LocateApi {
    interface LocateListener {
        fun onLocateStart()
        fun onLocateStop()
    }
}
