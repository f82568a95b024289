/*
 * Has the same body as GyroscopeUpdateTask: when run, it passes the sample values and both
 * timestamps to JniUtils.updateGyroscope.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeUpdateTaskAlt(private val values: FloatArray, private val timestamp: Long, private val elapsedTime: Long) :
    Runnable {
    override fun run() {
        JniUtils.updateGyroscope(values, timestamp, elapsedTime)
    }
}
