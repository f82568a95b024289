/*
 * Keeps a task list and a chain of sentinels. Each garbage collection that finalizes a sentinel
 * posts every task to the main looper and creates the next sentinel.
 */
package com.didi.onehybrid.util.gc

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs tasks (on the main thread) each time the VM has collected garbage: an unreachable sentinel
 * is finalized by every collection that finds it, and leaves a new one behind.
 */
object GcTaskHelper {
    private val tasks = CopyOnWriteArrayList<() -> Unit>()
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun addTask(task: () -> Unit) {
        // Only the first task starts the chain; later tasks join the running chain instead of
        // adding more sentinels.
        val first = tasks.isEmpty()
        tasks.add(task)
        if (first) Sentinel()
    }

    internal fun onGc() {
        if (tasks.isEmpty()) return
        main.post { tasks.forEach { it() } }
        // The new sentinel is referenced nowhere, so the next collection can finalize it and keep
        // the cycle going.
        Sentinel()
    }

    private class Sentinel {
        protected fun finalize() = onGc()
    }
}
