/*
 * log and info write identically, with no level or tag, and JvmStatic lets Java call them as
 * static methods.
 */
package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * Log of the fused-location provider; it writes to the location SDK's log.
 */
object LogUtils {
    @JvmStatic
    fun log(msg: String) = LogHelper.logBamai(msg)

    @JvmStatic
    fun info(msg: String) = LogHelper.logBamai(msg)
}
