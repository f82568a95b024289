/*
 * Feeds GPS and network fixes into the drift monitor and counts the drift events it tracks. A
 * network fix is compared with the preceding GPS fix, and the jump is reported only when it is
 * fast enough for the remote config's threshold and the remote toggle is on. The monitor stores
 * when it reported, and a second monitor created later the same day sees that and stays silent.
 */
package com.didichuxing.bigdata.dp.locsdk

import android.location.Location
import android.location.LocationManager
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.impl.v3.drift.DriftNlpMonitor
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriftNlpMonitorTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Longitude is fixed, so the distance between two fixes comes only from their latitude
     * difference.
     */
    private fun fix(provider: String, lat: Double, time: Long) =
        DIDILocation(Location(provider).apply { latitude = lat; longitude = 116.3; this.time = time })

    /**
     * The tracked-event log persists across tests, so counts are compared with a baseline taken
     * first.
     */
    private fun driftEvents() = OmegaSDK.trackedEvents().count { it.name == "map_locsdk_monitor_drift_nlp_bt" }

    /**
     * Clears remote config so the toggle-off test sees the monitor disabled.
     */
    @After
    fun tearDown() = Apollo.reset()

    @Test
    fun farNetworkFixAfterGpsIsReportedOncePerDay() {
        // gps_min_speed 100 separates the two jumps below: about 555 m in 10 s is roughly 55 m/s,
        // and about 11 km in 11 s is roughly 1000 m/s.
        Apollo.update("locsdk_monitor_drift_nlp", true, "g", mapOf("gps_min_speed" to 100, "sample_rate" to 1000))
        val before = driftEvents()
        val monitor = DriftNlpMonitor(context)
        monitor.onLocation(fix(LocationManager.GPS_PROVIDER, 39.90, 1000))
        monitor.onLocation(fix(LocationManager.NETWORK_PROVIDER, 39.905, 11_000)) // ~550 m in 10 s: too slow
        assertEquals(before, driftEvents())
        monitor.onLocation(fix(LocationManager.NETWORK_PROVIDER, 40.0, 12_000)) // ~11 km in 11 s
        assertEquals(before + 1, driftEvents())
        // driftNlpOmagedTime holds the time of the report, which the once-per-day rule checks
        // against.
        assertTrue(monitor.driftNlpOmagedTime > 0)
        // A fresh GPS fix after the report emits nothing further.
        monitor.onLocation(fix(LocationManager.GPS_PROVIDER, 39.9, 13_000))
        assertEquals(before + 1, driftEvents())
        // a new monitor the same day knows it already reported
        val again = DriftNlpMonitor(context)
        again.onLocation(fix(LocationManager.GPS_PROVIDER, 39.9, 1000))
        // 1.1 degrees, over 100 km, in one second would qualify, but the earlier report the same
        // day suppresses it.
        again.onLocation(fix(LocationManager.NETWORK_PROVIDER, 41.0, 2000))
        assertEquals(before + 1, driftEvents())
    }

    @Test
    fun monitorIsOffWhileItsToggleIsOff() {
        val before = driftEvents()
        val monitor = DriftNlpMonitor(context)
        monitor.onLocation(fix(LocationManager.GPS_PROVIDER, 39.9, 1000))
        // Same large jump as above, but without an Apollo update the toggle is off and nothing is
        // tracked.
        monitor.onLocation(fix(LocationManager.NETWORK_PROVIDER, 41.0, 2000))
        assertEquals(before, driftEvents())
    }
}
