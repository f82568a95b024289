/*
 * Queues every task onto one shared worker, so tasks run in submission order, never in parallel.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs small tasks off the caller's thread, one after another on a single worker.
 */
object AsyncExecutor {

    /**
     * Daemon, so the worker never holds the JVM open.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "AsyncExecutor").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
