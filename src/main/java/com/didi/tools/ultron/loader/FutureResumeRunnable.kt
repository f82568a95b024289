/*
 * Passes a Guava future's outcome to a suspended coroutine: run blocks on get(), then resumes with
 * the value, cancels on cancellation, or resumes with the error.
 */
package com.didi.tools.ultron.loader

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FutureResumeRunnable(
    private val continuation: CancellableContinuation<Any?>,
    private val future: ListenableFuture<Any?>
) : Runnable {
    
    override fun run() {
        try {
            continuation.resume(future.get())
        } catch (exception: Throwable) {
            // get() wraps failures in ExecutionException, so the cause is unwrapped; when there is
            // no cause, the exception itself is used.
            val cause = exception.cause ?: exception
            when (exception) {
                is CancellationException -> continuation.cancel(cause)
                else -> continuation.resumeWithException(cause)
            }
        }
    }
}
