package com.didi.sdk.business.core.carstatus.api

/** Whether the car-status checks are on; the car-status code sets it, location reads it. */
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
