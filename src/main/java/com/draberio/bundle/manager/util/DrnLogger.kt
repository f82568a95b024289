/*
 * Writes debug and warning lines to logcat, all under the core package's TAG.
 */
package com.draberio.bundle.manager.util

import android.util.Log
import com.draberio.bundle.manager.core.TAG

/** The bundle manager's log (logcat). */
object DrnLogger {
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun w(msg: String) {
        Log.w(TAG, msg)
    }
}
