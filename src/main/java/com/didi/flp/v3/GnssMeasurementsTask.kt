/*
 * Passes a non-null measurements string to JniUtils when run and drops a null one.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GnssMeasurementsTask(private val measurements: String?) : Runnable {
    override fun run() {
        measurements?.let { JniUtils.setGNSSMeasurements(it) }
    }
}
