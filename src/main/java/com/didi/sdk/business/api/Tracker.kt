/*
 * Forwards each call unchanged to the analytics SDK's trackEvent. track and the two-argument
 * trackEvent do the same thing, and the three-argument form adds a value string.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.init.OmegaSDK

/** Tracks the app's events through the Omega analytics SDK. */
class Tracker private constructor() {

    fun track(event: String?, params: Map<String, Any?>?) = OmegaSDK.trackEvent(event, params)

    fun trackEvent(event: String?, params: Map<String, Any?>?) = OmegaSDK.trackEvent(event, params)

    fun trackEvent(event: String?, value: String?, params: Map<String, Any?>?) = OmegaSDK.trackEvent(event, value, params)

    companion object {
        private val theInstance = Tracker()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
