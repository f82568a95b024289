// Stand-in for the cross-platform tracker SDK (not served by any registry): engine start/end
// events go to the Omega analytics stand-in, tagged with the tracker's settings.
package com.didi.crossplatform.track

import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackerConfig
import com.didichuxing.omega.sdk.init.OmegaSDK

class PTracker(private val config: TrackerConfig) {

    fun trackEngineStart(indicator: EngineItem.CommonIndicator, extras: Map<String, Any>) {
        OmegaSDK.trackEvent("tech_engine_start", attrs(indicator, extras))
    }

    fun trackEngineEnd(indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String, errorCode: Int, extras: Map<String, Any>) {
        OmegaSDK.trackEvent("tech_engine_end", attrs(indicator, extras) + mapOf(
            "success" to success, "error_msg" to errorMsg, "error_code" to errorCode))
    }

    private fun attrs(indicator: EngineItem.CommonIndicator, extras: Map<String, Any>): Map<String, Any?> = mapOf(
        "sdk_name" to config.sdkName, "sdk_version" to config.sdkVersion, "module_name" to config.moduleName,
        "module_version" to config.moduleVersion, "resource" to config.resource, "indicator" to indicator.name
    ) + extras
}
