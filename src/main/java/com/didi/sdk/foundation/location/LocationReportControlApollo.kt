/*
 * Keeps a cached copy of a remote switch that controls background location reporting. The cache
 * starts as true. An observer registered when the object is first used updates it, and the getter
 * returns only the cached value.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.ApolloSwitchManager
import com.didichuxing.apollo.sdk.ExperimentResult

object LocationReportControlApollo {

    private const val KEY_BACKGROUND_LOCATION_REPORT_SWITCH = "hhdriver_background_location_report_switch"

    private var cacheApollo = true

    init {
        ApolloSwitchManager.getInstance().observeSwitch(KEY_BACKGROUND_LOCATION_REPORT_SWITCH, true) { result ->
            onSwitchChanged(result)
        }
    }

    private fun onSwitchChanged(result: ExperimentResult?) {
        // A null result turns reporting off, just as a disabled experiment does.
        cacheApollo = result != null && result.isEnabled
    }

    fun getBackgroundLocationReportApollo(): Boolean {
        return cacheApollo
    }

}
