// Stand-in for the Omega analytics SDK's event API (SDK not served): events go to the OmegaSDK
// stand-in's in-memory record.
package com.didichuxing.omega.sdk

import com.didichuxing.omega.sdk.common.record.Event
import com.didichuxing.omega.sdk.init.OmegaSDK

object Omega {
    @JvmStatic
    fun newEvent(name: String) = Event(name)

    @JvmStatic
    fun trackEvent(event: Event) = OmegaSDK.trackEvent(event.name, event.attrs)

    @JvmStatic
    fun trackEvent(name: String?, attrs: Map<String, Any?>?) = OmegaSDK.trackEvent(name, attrs)
}
