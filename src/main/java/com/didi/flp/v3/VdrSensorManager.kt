/*
 * A singleton that registers with the system sensor service when the first listener arrives and
 * unregisters when the last one leaves. Each reading goes out to every listener. setContext and
 * setLooper have to come before the first addListener, because registration reads them only then.
 */
package com.didi.flp.v3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Listens to the accelerometer, gyroscope and magnetometer while at least one listener is added,
 * on the given looper (main looper if none), and hands each reading to every listener with its
 * wall-clock time and its elapsed-realtime stamp (both ms).
 */
class VdrSensorManager private constructor() : SensorEventListener {

    interface SensorListener {
        fun onAccChanged(x: Float, y: Float, z: Float, timestamp: Long, elapsedTime: Long)
        fun onGyrChanged(x: Float, y: Float, z: Float, timestamp: Long, elapsedTime: Long)
        fun onAccAccuracyChanged(x: Float, y: Float, z: Float, timestamp: Long)
        fun onGyrAccuracyChanged(x: Float, y: Float, z: Float, timestamp: Long)
        fun onMagChanged(x: Float, y: Float, z: Float, timestamp: Long)
    }

    /**
     * A copy-on-write set, so onSensorChanged can iterate while listeners are added or removed.
     * Adding the same listener twice keeps a single entry.
     */
    private val listeners = CopyOnWriteArraySet<SensorListener>()
    private var context: Context? = null
    private var looper: Looper? = null
    private var sensorManager: SensorManager? = null

    @Synchronized
    fun setContext(context: Context?) {
        // Only the application context is kept, never the context passed in.
        this.context = context?.applicationContext
    }

    @Synchronized
    fun setLooper(looper: Looper?) {
        this.looper = looper
    }

    @Synchronized
    fun addListener(listener: SensorListener) {
        listeners.add(listener)
        // A non-null sensorManager means registration is done, so later listeners only join the
        // set.
        if (sensorManager == null) {
            // With no context at all the listener is still stored but nothing is registered, and
            // the next addListener tries again.
            val ctx = context ?: DAppContextCache.getApplicationContext() ?: return
            val manager = ctx.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
            val handler = Handler(looper ?: Looper.getMainLooper())
            for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD)) {
                manager.getDefaultSensor(type)?.let {
                    // Sensors register at the SENSOR_DELAY_GAME rate, and a sensor type the device
                    // lacks is skipped.
                    manager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME, handler)
                }
            }
            sensorManager = manager
        }
    }

    @Synchronized
    fun removeListener(listener: SensorListener) {
        listeners.remove(listener)
        // Once the set is empty the manager unregisters, even when the removed listener was never
        // added.
        if (listeners.isEmpty()) {
            sensorManager?.unregisterListener(this)
            sensorManager = null
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val v = event.values
        val now = System.currentTimeMillis()
        // SensorEvent.timestamp is in nanoseconds, so 5,000,000,000 ns becomes 5000 ms.
        val elapsed = event.timestamp / 1_000_000
        for (l in listeners) {
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> l.onAccChanged(v[0], v[1], v[2], now, elapsed)
                Sensor.TYPE_GYROSCOPE -> l.onGyrChanged(v[0], v[1], v[2], now, elapsed)
                // Magnetometer readings carry no elapsed stamp, and this class never calls the
                // accuracy callbacks of SensorListener.
                Sensor.TYPE_MAGNETIC_FIELD -> l.onMagChanged(v[0], v[1], v[2], now)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    companion object {
        private val instance = VdrSensorManager()

        @JvmStatic
        fun getInstance(): VdrSensorManager = instance
    }
}
