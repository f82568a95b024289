/*
 * Sends one tracking event per download, with success as 1 or 0. startTime must come from
 * SystemClock.uptimeMillis, because the duration is measured against that clock.
 */
package com.didi.drn.download.pkg.utils

import android.os.SystemClock
import com.didichuxing.omega.sdk.init.OmegaSDK

/** Tracks each bundle download: whether it succeeded and how long it took (ms). */
object DownloadReporter {
    const val EVENT = "drn_bundle_download"

    fun report(success: Boolean, startTime: Long) {
        OmegaSDK.trackEvent(EVENT, mapOf("success" to if (success) 1 else 0, "duration" to SystemClock.uptimeMillis() - startTime))
    }
}
