/*
 * Shares one lazily made main-thread Handler for posting and removing callbacks, and one lazily
 * made cached thread pool for background work; runAsync and execute both submit to that pool.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs work on the main thread (post, postDelayed, removeCallbacks) or on a background thread (runAsync, execute). */
object NetManager {
    private val main by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Threads are added as needed, so tasks may run in parallel.
     */
    private val worker: ExecutorService by lazy { Executors.newCachedThreadPool() }

    /** This object, for callers that name it as NetManager.INSTANCE. */
    val INSTANCE: NetManager get() = this

    @JvmStatic
    fun post(task: Runnable) {
        main.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        main.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        main.removeCallbacks(task)
    }

    @JvmStatic
    fun runAsync(task: Runnable) {
        worker.execute(task)
    }

    @JvmStatic
    fun execute(task: Runnable) {
        worker.execute(task)
    }

    /** A request timeout in whole seconds for an interval in milliseconds (at least 1 s). */
    @JvmStatic
    fun toTimeout(intervalMillis: Long): Int = (intervalMillis / 1000L).coerceIn(1L, Int.MAX_VALUE.toLong()).toInt()
}
