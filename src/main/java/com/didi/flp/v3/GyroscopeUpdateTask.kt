/*
 * A Runnable that, when run, passes one gyroscope sample and its two timestamps to
 * JniUtils.updateGyroscope.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeUpdateTask(private val values: FloatArray, private val timestamp: Long, private val elapsedTime: Long) :
    Runnable {
    override fun run() {
        JniUtils.updateGyroscope(values, timestamp, elapsedTime)
    }
}
