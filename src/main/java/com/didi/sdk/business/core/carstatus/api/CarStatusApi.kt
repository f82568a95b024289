/*
 * A process-wide flag that starts false. @Volatile makes a setEnabled on one thread visible to
 * isEnabled on any other.
 */
package com.didi.sdk.business.core.carstatus.api

/** Whether the car-status checks are on, as location asks; no car-status code in this tree sets it, so it stays off. */
class CarStatusApi private constructor() {
    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val theInstance = CarStatusApi()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
