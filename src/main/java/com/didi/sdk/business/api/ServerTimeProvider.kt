package com.didi.sdk.business.api

/** The time the business requests and timers work in (the device clock, in ms and s). */
class ServerTimeProvider private constructor() {

    class ServerTime(val millis: Long) {
        val seconds: Long
            get() = millis / 1000
    }

    val serverTime: ServerTime
        get() = ServerTime(System.currentTimeMillis())

    fun getServerTimeInSeconds(): Long = serverTime.seconds

    companion object {
        private val INSTANCE = ServerTimeProvider()

        @JvmStatic
        fun getInstance(): ServerTimeProvider = INSTANCE
    }
}
