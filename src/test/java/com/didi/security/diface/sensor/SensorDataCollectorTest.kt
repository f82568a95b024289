/*
 * Tests SensorDataCollector with shadow sensors: start registers the collector as listener for
 * each present sensor and opens a window whose length setDurationSeconds fixed beforehand. Events
 * in that window are kept at one sample per sensor per second. buildResult unregisters and returns
 * a JSON string with samples, timestamps and which sensor types exist.
 */
package com.didi.security.diface.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class SensorDataCollectorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @Test
    fun collectsOneSamplePerSensorPerSecondAndReportsAvailability() {
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Only the accelerometer is added, so the gyroscope later reports as absent.
        shadowOf(manager).addSensor(accel)
        val collector = SensorDataCollector(context)
        collector.setDurationSeconds(60)
        collector.start()
        assertTrue(shadowOf(manager).hasListener(collector, accel))
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, floatArrayOf(1f, 2f, 9.8f)).build())
        // Both events arrive within the same second, so only the first one, with z 9.8, is kept.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, floatArrayOf(5f, 5f, 5f)).build())
        // buildResult also stops collection, as the listener check after it shows.
        val result = JSONObject(collector.buildResult())
        assertFalse(shadowOf(manager).hasListener(collector))
        val samples = result.getJSONArray("accelerometer")
        assertEquals(1, samples.length())
        assertEquals(9.8, samples.getJSONObject(0).getDouble("z"), 0.001)
        assertTrue(result.has("accelerometer_timestamp"))
        val availability = result.getJSONObject("sensor_availability")
        // Availability is 1 for a registered sensor type and 0 for a missing one.
        assertEquals(1 to 0, availability.getInt("accelerometer") to availability.getInt("gyroscope"))
    }

    @Test
    fun eventsAfterTheWindowAreDropped() {
        val light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT)
        shadowOf(manager).addSensor(light)
        val collector = SensorDataCollector(context)
        // A negative duration means the window has already closed when the event arrives, so no
        // light key is written.
        collector.setDurationSeconds(-1)
        collector.start()
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, floatArrayOf(300f)).build())
        assertFalse(JSONObject(collector.buildResult()).has("light"))
    }
}
