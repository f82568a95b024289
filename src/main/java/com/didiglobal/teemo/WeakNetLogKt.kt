/*
 * Shared helpers: a fixed log tag and an uptime-based clock.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import com.didiglobal.teemo.util.TeemoLogger

internal const val tag = "WeakNet"

/**
 * Counts milliseconds since boot, excluding deep sleep, and ignores wall-clock changes.
 */
internal fun now(): Long = SystemClock.uptimeMillis()

internal fun logI(content: String) {
    TeemoLogger.i(tag, content)
}

internal fun logE(content: String, t: Throwable? = null) {
    TeemoLogger.e(tag, content, t)
}
