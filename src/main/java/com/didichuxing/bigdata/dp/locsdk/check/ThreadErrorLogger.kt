/*
 * Logs a thread's uncaught exception through LogHelper, ignoring which thread raised it.
 */
package com.didichuxing.bigdata.dp.locsdk.check

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

object ThreadErrorLogger {

    fun logError(t: Thread, e: Throwable) {
        LogHelper.writeException(e)
    }
}
