/*
 * httpRtt stays -1 and time stays 0 until their setters run, so an RTT of -1 marks a call with no
 * response yet.
 */
package com.didiglobal.teemo

/**
 * One HTTP call: created when it starts and handed to the detectors again, with its RTT set,
 * once the response arrives.
 */
class CallRecord(val id: Int, val startTime: Long = now()) {
    private var httpRtt = -1
    private var time = 0L

    fun setHttpRtt(rtt: Int) {
        httpRtt = rtt
    }

    fun getHttpRtt(): Int = httpRtt

    fun setTime(time: Long) {
        this.time = time
    }

    fun getTime(): Long = time
}
