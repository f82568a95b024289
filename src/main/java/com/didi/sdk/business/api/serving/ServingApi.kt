/*
 * A process-wide on/off flag that starts false. @Volatile makes a setEnabled on one thread visible
 * to isEnabled on any other.
 */
package com.didi.sdk.business.api.serving

/** Whether an order is being served now, as location asks; no serving code in this tree reports it, so it stays off. */
class ServingApi private constructor() {
    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val theInstance = ServingApi()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
