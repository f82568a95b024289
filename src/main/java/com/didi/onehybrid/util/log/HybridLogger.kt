/*
 * Every line goes out at debug level, with tag and message unchanged.
 */
package com.didi.onehybrid.util.log

import android.util.Log

/** The hybrid engine's log (logcat). */
object HybridLogger {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
