/*
 * Writes one log line per fix, with the tag in brackets before the fix's text: tag "gps" gives
 * "[gps] " followed by the location.
 */
package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * Writes rejected or notable fixes to the location SDK's log.
 */
object LocationLogger {
    fun logLocation(tag: String, location: DLocation) = LogHelper.logBamai("[$tag] $location")
}
