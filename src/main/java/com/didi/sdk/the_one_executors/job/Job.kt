/*
 * Wraps either a Kotlin lambda or a Runnable, so that realRun can execute whichever one was
 * supplied.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil

class Job {
    private val task: (() -> Unit)?
    private val job: Runnable?

    constructor(job: () -> Unit) {
        task = job
        this.job = null
    }

    constructor(job: Runnable) {
        task = null
        this.job = job
    }

    /**
     * Runs the work synchronously on the calling thread and does not catch exceptions thrown by
     * it.
     */
    internal fun realRun() {
        if (job == null && task != null) {
            task.invoke()
        } else if (job != null && task == null) {
            job.run()
        } else {
            LogUtil.e("you must set job or task.")
        }
    }
}
