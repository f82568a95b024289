/*
 * Starts its HandlerThread on construction and posts every task through a Handler on that thread's
 * looper. Tasks run one at a time, in the order they were posted.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * A named worker thread; a task that throws goes to the error handler and the thread goes on.
 */
open class DLocationThreadDispatcher(name: String) : IThreadDispatcher {

    private val thread = HandlerThread(name).apply { start() }
    private val handler = Handler(thread.looper)

    @Volatile
    private var errorHandler: ((Thread, Throwable) -> Unit)? = null

    override val looper: Looper
        get() = thread.looper

    fun setErrorHandler(handler: (Thread, Throwable) -> Unit) {
        errorHandler = handler
    }

    override fun post(runnable: Runnable) {
        handler.post {
            try {
                runnable.run()
            } catch (e: Throwable) {
                // The error handler is read when a task fails, so a handler set after posting
                // still applies. Without one, the exception is rethrown out of the looper.
                errorHandler?.invoke(Thread.currentThread(), e) ?: throw e
            }
        }
    }

    /**
     * quitSafely lets messages that are already due finish; tasks posted after this never run.
     */
    override fun stop() {
        thread.quitSafely()
    }
}

typealias NamedThreadDispatcher = DLocationThreadDispatcher
