/*
 * Has the same shape as the other listener but queues the alternative gyroscope task, and its
 * remaining callbacks do nothing.
 */
package com.didi.flp.v3

/**
 * The v3 engine's gyroscope feed, on the ESKF thread.
 */
class MVDRSensorListenerV3Impl : VdrSensorManager.SensorListener {
    override fun onGyrChanged(x: Float, y: Float, z: Float, timestamp: Long, elapsedTime: Long) {
        // A fresh array per reading keeps each queued task's values apart.
        eskfWorkThreadDispatcher.post(GyroscopeUpdateTaskAlt(floatArrayOf(x, y, z), timestamp, elapsedTime))
    }

    override fun onAccChanged(x: Float, y: Float, z: Float, timestamp: Long, elapsedTime: Long) {}
    override fun onAccAccuracyChanged(x: Float, y: Float, z: Float, timestamp: Long) {}
    override fun onGyrAccuracyChanged(x: Float, y: Float, z: Float, timestamp: Long) {}
    override fun onMagChanged(x: Float, y: Float, z: Float, timestamp: Long) {}
}

object MVDRSensorListenerV3Factory : () -> MVDRSensorListenerV3Impl {
    /**
     * Each call builds a distinct listener, so each can be added and removed on its own.
     */
    override fun invoke() = MVDRSensorListenerV3Impl()
}
