/*
 * Forwards Teemo's messages to logcat: log writes at debug level under the fixed Teemo tag, and
 * the other methods use the caller's tag.
 */
package com.didiglobal.teemo.util

import android.util.Log

/** Teemo's log output. */
object TeemoLogger {
    private const val TAG = "Teemo"

    @JvmStatic
    fun log(content: String) {
        Log.d(TAG, content)
    }

    @JvmStatic
    fun i(tag: String, content: String) {
        Log.i(tag, content)
    }

    @JvmStatic
    fun e(tag: String, content: String, t: Throwable?) {
        Log.e(tag, content, t)
    }

    @JvmStatic
    fun error(tag: String, content: String, t: Throwable?) = e(tag, content, t)
}
