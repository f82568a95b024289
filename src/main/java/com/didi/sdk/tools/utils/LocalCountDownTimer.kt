/*
 * Reposts one Runnable on a main-looper handler and recomputes the time left from elapsedRealtime
 * on each run, so delays don't add up.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Count-down timer on the main looper, whatever thread starts it: onTick every interval, onFinish at
 * the end. start() may be called again from onFinish to repeat.
 */
abstract class LocalCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var stopAt = 0L
    private var cancelled = false

    private val step = object : Runnable {
        override fun run() {
            // Catches a run already taken off the queue when cancel happened.
            if (cancelled) return
            val left = stopAt - SystemClock.elapsedRealtime()
            if (left <= 0) {
                onFinish()
            } else {
                onTick(left)
                // Waits at most the time left: 2500 ms total with a 1000 ms interval ticks near
                // 2500, 1500 and 500, then finishes.
                handler.postDelayed(this, minOf(left, countDownInterval))
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    @Synchronized
    fun start(): LocalCountDownTimer {
        cancelled = false
        // Removing first keeps a restart from running two chains at once.
        handler.removeCallbacks(step)
        stopAt = SystemClock.elapsedRealtime() + millisInFuture
        handler.post(step)
        return this
    }

    @Synchronized
    fun cancel() {
        cancelled = true
        handler.removeCallbacks(step)
    }
}
