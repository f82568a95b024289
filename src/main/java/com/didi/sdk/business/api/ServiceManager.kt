/*
 * Its only service is time: getTimeService returns the same ServerTimeProvider singleton on every
 * call.
 */
package com.didi.sdk.business.api

/** Entry to the business services; the time service is the ServerTimeProvider. */
class ServiceManager private constructor() {

    fun getTimeService(): ServerTimeProvider = ServerTimeProvider.getInstance()

    companion object {
        private val INSTANCE = ServiceManager()

        @JvmStatic
        fun getInstance(): ServiceManager = INSTANCE
    }
}
