/*
 * Pairs one wall-clock reading with one elapsedRealtime reading, both taken once when the
 * singleton is created.
 */
package com.didi.sdk.business.api

import android.os.SystemClock

/**
 * The time the business timers work in, in ms and s: the wall clock read once, then carried on by
 * the monotonic clock, so changing the device clock later does not move it.
 */
class ServerTimeProvider private constructor() {

    class ServerTime(val millis: Long) {
        val seconds: Long
            get() = millis / 1000
    }

    private val wallAtStart = System.currentTimeMillis()
    private val elapsedAtStart = SystemClock.elapsedRealtime()

    val serverTime: ServerTime
        get() = ServerTime(wallAtStart + SystemClock.elapsedRealtime() - elapsedAtStart)

    fun getServerTimeInSeconds(): Long = serverTime.seconds

    companion object {
        private val INSTANCE = ServerTimeProvider()

        @JvmStatic
        fun getInstance(): ServerTimeProvider = INSTANCE
    }
}
