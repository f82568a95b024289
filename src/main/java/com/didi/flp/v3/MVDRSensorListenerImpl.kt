/*
 * Passes only gyroscope readings to the engine; the accelerometer, magnetometer and accuracy
 * callbacks do nothing.
 */
package com.didi.flp.v3

/**
 * Feeds gyroscope readings to the fusion engine on the ESKF thread.
 */
class MVDRSensorListenerImpl : VdrSensorManager.SensorListener {
    override fun onGyrChanged(x: Float, y: Float, z: Float, timestamp: Long, elapsedTime: Long) {
        // Each reading gets a fresh array, so the queued task keeps its own values while the
        // sensor thread goes on.
        eskfWorkThreadDispatcher.post(GyroscopeUpdateTask(floatArrayOf(x, y, z), timestamp, elapsedTime))
    }

    override fun onAccChanged(x: Float, y: Float, z: Float, timestamp: Long, elapsedTime: Long) {}
    override fun onAccAccuracyChanged(x: Float, y: Float, z: Float, timestamp: Long) {}
    override fun onGyrAccuracyChanged(x: Float, y: Float, z: Float, timestamp: Long) {}
    override fun onMagChanged(x: Float, y: Float, z: Float, timestamp: Long) {}
}

/**
 * A function object that builds a new listener on each invoke.
 */
object MVDRSensorListenerFactory : () -> MVDRSensorListenerImpl {
    override fun invoke() = MVDRSensorListenerImpl()
}
