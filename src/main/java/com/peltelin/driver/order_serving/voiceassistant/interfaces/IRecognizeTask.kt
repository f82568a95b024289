/*
 * The lifecycle shared by recognition tasks; in AssistantRecognizeTaskImpl, release is simply a
 * cancel without a callback.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** A running recognition that can be stopped and let go. */
interface IRecognizeTask {
    /** Stops listening; with [needCallback] the task's callback is told it was cancelled. */
    fun cancel(needCallback: Boolean)

    fun release()
}
