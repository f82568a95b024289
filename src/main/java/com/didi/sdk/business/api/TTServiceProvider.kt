/*
 * Declares the three priority levels TTService orders its queue by, and the listener each task
 * reports to.
 */
package com.didi.sdk.business.api

import androidx.annotation.IntDef

/** Playing message voice (16 kHz 16-bit mono PCM): priorities and the task listener. */
interface TTServiceProvider {

    /** A higher priority plays before waiting tasks of lower ones. */
    @IntDef(PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Priority

    /**
     * For a task that starts playing, onStart comes first, then exactly one of onComplete or
     * onError.
     */
    interface Listener {
        fun onStart(taskId: Int)
        fun onComplete(taskId: Int)
        fun onError(taskId: Int)
    }

    companion object {
        const val PRIORITY_LOW = 0
        const val PRIORITY_NORMAL = 1
        const val PRIORITY_HIGH = 2
    }
}
