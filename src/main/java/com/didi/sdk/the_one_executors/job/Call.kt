/*
 * Wraps either a Kotlin lambda or a Callable, so that callers can get the result through one
 * method, realCall.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil

import java.util.concurrent.Callable

class Call<T> {
    private val task: (() -> T)?
    private val job: Callable<T>?

    constructor(job: () -> T) {
        task = job
        this.job = null
    }

    constructor(job: Callable<T>) {
        task = null
        this.job = job
    }

    /**
     * Runs the wrapped work on the calling thread and returns its result; exceptions from it reach
     * the caller.
     */
    internal fun realCall(): T? {
        return if (job == null && task != null) {
            task.invoke()
        } else if (job != null && task == null) {
            job.call()
        } else {
            LogUtil.e("you must set job or task on Call.")
            null
        }
    }
}
