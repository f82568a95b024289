/*
 * Every DRN log line goes through the logger property, which a host can replace at any time. log
 * formats "tag: msg", so log("A", "b") hands "A: b" to the current logger.
 */
package com.didi.drn.util

import android.util.Log
import com.didi.drn.api.logger.DRNLogger

/** The DRN framework's log: one replaceable sink (logcat by default). */
object DRNLog {
    private const val TAG = "DRN"

    @JvmStatic
    var logger: DRNLogger = object : DRNLogger {
        override fun log(msg: String) {
            Log.i(TAG, msg)
        }
    }

    @JvmStatic
    fun log(tag: String, msg: String) = logger.log("$tag: $msg")
}

/** The same log under the name the url helpers use. */
typealias Logger = DRNLog
