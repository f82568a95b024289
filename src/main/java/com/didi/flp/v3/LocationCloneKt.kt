/*
 * Copies a Location with its copy constructor, so the caller can change the copy and leave the
 * original untouched.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

fun cloneLocation(location: Location?): Location? {
    // sdk 是否需要clone
    var clone = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
        // On API 25 and below a failed copy is logged and yields null; on newer versions the
        // exception reaches the caller.
        try {
            Location(location)
        } catch (e: Exception) {
            LogHelper.logBamai("cloneLocation fail:" + e.message)
            null
        }
    } else {
        Location(location)
    }

    return clone
}
