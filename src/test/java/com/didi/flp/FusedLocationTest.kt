/*
 * Robolectric tests for the fused-location stack. They cover fixes passing through the VDR plugin,
 * memory sampling during an order, crash reporting from the flp worker, memory-threshold checks,
 * the stability check, the drift model, and sensor input reaching the fusion engine. Much of the
 * work is posted to eskfWorkThreadDispatcher or flpWorkThreadDispatcher, so drainEskf and a latch
 * wait for queued tasks before asserting. JniUtilsRecorder is installed as a shadow in one test
 * only and keeps its calls in a static list. Apollo.reset after each test clears the toggles set
 * through Apollo.update.
 */
package com.didi.flp

import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.GnssClock
import android.location.GnssMeasurement
import android.location.GnssMeasurementsEvent
import android.location.Location
import android.location.LocationManager
import com.didi.flp.v2.DriverOrderState
import com.didi.flp.v2.monitor.MemoryCollectOmegaUtils
import com.didi.flp.v3.DriftLocationInterceptor
import com.didi.flp.v3.LocationDataCenter
import com.didi.flp.v3.VDRLocationPlugin
import com.didi.flp.v3.eskfWorkThreadDispatcher
import com.didi.flp.v3.flpWorkThreadDispatcher
import com.didi.flp.v3.jni.JniUtils
import com.didi.vdr.memory.MemoryInfoUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.check.CheckRunnable
import com.didichuxing.bigdata.dp.locsdk.check.LocationStabilityCheckManager
import com.didichuxing.bigdata.dp.locsdk.check.StabilityReportToast
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** Records what reaches the fusion engine's sensor inputs (its stand-in drops them). */
@Implements(JniUtils::class)
class JniUtilsRecorder {
    /**
     * Records the values and elapsedTime but not timestamp, so only the elapsed value can be
     * compared.
     */
    @Implementation
    fun updateGyroscope(values: FloatArray, timestamp: Long, elapsedTime: Long) { calls += "gyro ${values.toList()} $elapsedTime" }

    @Implementation
    fun setGNSSMeasurements(json: String) { calls += "gnss $json" }

    companion object {
        /**
         * A copy-on-write list, because the shadowed methods may be called on another thread while
         * the test thread reads.
         */
        val calls = CopyOnWriteArrayList<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
class FusedLocationTest {

    @After
    fun tearDown() = Apollo.reset()

    /**
     * Each fix is a GPS-provider Location with accuracy 5 and the current time, unless a time is
     * passed in.
     */
    private fun fix(lat: Double, lng: Double, time: Long = System.currentTimeMillis()) =
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; accuracy = 5f; this.time = time }

    /**
     * Returns once a marker task, posted after the earlier work, has run, and fails after five
     * seconds. This relies on the dispatcher running tasks in the order they were posted.
     */
    private fun drainEskf() {
        val done = CountDownLatch(1)
        eskfWorkThreadDispatcher.post { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    /**
     * Tracked events build up across tests, so callers take the newest ones or compare against an
     * earlier count.
     */
    private fun events(name: String) = OmegaSDK.trackedEvents().filter { it.name == name }

    @Test
    fun gpsFixGoesThroughTheVdrPluginAsAConvertedFusedFix() {
        // The plugin is looked up by alias and then cast; the cast fails if the alias maps to
        // another type.
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) as VDRLocationPlugin
        val fixes = LinkedBlockingQueue<DLocation>()
        val slopes = mutableListOf<VDRLocationPlugin.SlopeStatusEnum>()
        plugin.setLocationListener(object : DLocationListener {
            override fun onLocationChanged(location: DLocation?) { fixes.add(location!!) }
            override fun onLocationError(error: DLocationError?) {}
        })
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack {
            override fun onSlope(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) { slopes += slopeStatus }
        })
        plugin.start()
        LocationDataCenter.updateGps(fix(39.9, 116.3))
        // poll waits up to five seconds, and !! fails the test if no fix arrived.
        val fused = fixes.poll(5, TimeUnit.SECONDS)!!
        assertEquals("vdr", fused.source)
        // The output is close to the input, within 0.01 degrees, but not equal to it, which shows
        // the coordinates were converted.
        assertTrue(fused.latitude != 39.9 && abs(fused.latitude - 39.9) < 0.01)
        drainEskf()
        // After the eskf queue drains, exactly one slope status has been reported for the first
        // fix.
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_OUT), slopes)

        LocationDataCenter.updateGps(fix(0.0, 0.0)) // rejected by the correctness check
        drainEskf()
        // After the drain, the empty poll shows that the 0,0 fix produced no output.
        assertNull(fixes.poll(300, TimeUnit.MILLISECONDS))

        // With skip_coordinate_conversion set to 1, the same input comes out with a latitude of
        // exactly 39.9, compared with a delta of 0.0.
        Apollo.update("loc_flp_config", true, "g", mapOf("skip_coordinate_conversion" to 1))
        LocationDataCenter.updateGps(fix(39.9, 116.3))
        assertEquals(39.9, fixes.poll(5, TimeUnit.SECONDS)!!.latitude, 0.0)
        plugin.stop()
        LocationDataCenter.updateGps(fix(39.9, 116.3))
        drainEskf()
        // After stop, new GPS input no longer reaches the listener.
        assertNull(fixes.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun memoryIsSampledOnceInsideTheOrderWindow() {
        // Sampling uses sample_time 1000, max_collect_time 10000 and collect_start_delay_time
        // 2000.
        Apollo.update("loc_memory_collect_params_config", true, "g",
            mapOf("sample_time" to 1000, "max_collect_time" to 10_000, "collect_start_delay_time" to 2000))
        Apollo.update("loc_memory_collect_upload_control", true, "g", mapOf("sample" to 1000))
        // The order id and stage are applied, and the eskf queue drained, before
        // refreshCollectParams, so collection starts with the order in place.
        LocationDataCenter.setOrderIdInfo(1, "order-7")
        LocationDataCenter.setOrderStageInfo(4)
        drainEskf()
        MemoryCollectOmegaUtils.refreshCollectParams()
        val before = events("pub_loc_memory_collect_bt").size
        val t0 = 1_000_000L
        // Measured from t0, +1500 is inside the 2000 start delay and +3000 is the one sample sent.
        // +3500 comes only 500 after that sample, under sample_time 1000, and +20000 lies past
        // max_collect_time 10000.
        for (t in longArrayOf(t0, t0 + 1500, t0 + 3000, t0 + 3500, t0 + 20_000)) MemoryCollectOmegaUtils.onGpsTimestamp(t)
        val sent = events("pub_loc_memory_collect_bt").drop(before)
        assertEquals(1, sent.size)
        assertEquals("order-7", sent[0].attrs["o_id"])
        assertEquals(t0 + 3000, sent[0].attrs["gps_time_stamps"])
        LocationDataCenter.setOrderIdInfo(0, "order-7")
        LocationDataCenter.setOrderStageInfo(0)
        drainEskf()
        // Clearing the id and stage, then draining, resets orderId to an empty string, so later
        // tests start with no order.
        assertEquals("", DriverOrderState.orderId)
    }

    @Test
    fun failingFlpTaskIsReportedAsACrashEvent() {
        Apollo.update("loc_crash_monitor_omega_upload_control", true, "g", mapOf("sample" to 1000))
        val done = CountDownLatch(1)
        // The first task throws. The second task's countdown shows that the worker kept running
        // after the exception.
        flpWorkThreadDispatcher.post { throw IllegalStateException("flp failure") }
        flpWorkThreadDispatcher.post { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        val crash = events("pub_loc_crash_monitor_bt").last()
        // The crash event stores the exception text under the worker's name, flp_v3_work_thread.
        assertTrue((crash.attrs["flp_v3_work_thread"] as String).contains("flp failure"))
    }

    @Test
    fun memoryCheckFailsOnlyOnAnEnabledThreshold() {
        // With every slot at -1, or with an array of only three values, the check passes.
        assertTrue(MemoryInfoUtils.applyConfigAndCheck(DoubleArray(11) { -1.0 }))
        assertTrue(MemoryInfoUtils.applyConfigAndCheck(DoubleArray(3) { 1.0 }))
        Apollo.update("loc_vdr_omega_enable", true, "g", null)
        val config = DoubleArray(11) { -1.0 }.also { it[3] = 1.0; it[5] = 1e9 } // app check on, heap limit below 1e9 MB
        // Once loc_vdr_omega_enable is on, the check fails with these slots set.
        assertFalse(MemoryInfoUtils.applyConfigAndCheck(config))
        // The failure is also reported as an event whose status value names the heap-limit
        // shortfall.
        assertEquals("vm_heap_size_limit_not_enough",
            events("pub_sensor_register_failed_bt").last().attrs["ad_vm_heap_limit_status"])
    }

    @Test
    fun stabilityCheckRegistersFirstThenReportsCounts() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The first run registers for updates and has nothing to report yet.
        CheckRunnable.run()
        assertNull(StabilityReportToast.lastReport)
        shadowOf(manager).simulateLocation(fix(39.9, 116.3))
        // simulateLocation delivers on the main looper, so idling the looper counts the fix before
        // the second run.
        ShadowLooper.idleMainLooper()
        LocationStabilityCheckManager.onOrderUpdate(4)
        CheckRunnable.run()
        val report = StabilityReportToast.lastReport!!
        // The report must show stage 4 and one GPS callback; the report text itself is used as the
        // assertion message.
        assertTrue(report, report.contains("订单态: \t\t\t4"))
        assertTrue(report, report.contains("GPS回调: \t\t\t1 个点"))
    }

    @Test
    fun driftModelStaysOffWhileSwitchedOffAndPreparesItsFolderWhenOn() {
        // -3 is the result while the drift model toggle is not set.
        assertEquals(-3, DriftLocationInterceptor.updateGPS(fix(39.9, 116.3)))
        Apollo.update("loc_flp_drift_model", true, "g", null)
        val app = RuntimeEnvironment.getApplication()
        DriftLocationInterceptor.init(app)
        DriftLocationInterceptor.start()
        // With the toggle on, init followed by start creates an FLPSDK folder under filesDir.
        assertTrue(java.io.File(app.filesDir, "FLPSDK").isDirectory)
    }

    @Test
    @Config(shadows = [JniUtilsRecorder::class])
    fun gyroscopeAndGnssMeasurementsReachTheFusionEngine() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(SensorManager::class.java)
        val gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        // A gyroscope must be present in the shadow SensorManager for both IMU listeners to
        // register; each start returns true.
        shadowOf(sensors).addSensor(gyro)
        assertTrue(LocationDataCenter.startIMUListener() && LocationDataCenter.startIMUListenerV3())
        // The timestamp of 7,000,000 ns is recorded as elapsedTime 7, because 7,000,000 /
        // 1,000,000 = 7.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyro, floatArrayOf(0.5f, 1f, 2f))
            .setTimestamp(7_000_000L).build())
        // Enables GNSS measurement forwarding before the GNSS listener starts.
        Apollo.update("loc_flp_config", true, "g", mapOf("gnss_measurements_enabled" to 1))
        LocationDataCenter.startGNSSListener()
        val clock = GnssClock().apply { timeNanos = 5 }
        val measurement = GnssMeasurement().apply { svid = 12 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateGnssMeasurementsEvent(
            GnssMeasurementsEvent.Builder().setClock(clock).setMeasurements(listOf(measurement)).build())
        // Idling the main looper delivers the GNSS callback, and draining the eskf queue lets any
        // work it posted finish before calls are read.
        ShadowLooper.idleMainLooper()
        drainEskf()
        // Two identical gyro entries appear, one for each of the two IMU listeners started above.
        assertEquals(listOf("gyro [0.5, 1.0, 2.0] 7", "gyro [0.5, 1.0, 2.0] 7"), JniUtilsRecorder.calls.take(2))
        val gnss = JniUtilsRecorder.calls.drop(2).single()
        // Only the start of the JSON is checked: clock_time_ns taken from the clock, then the
        // measurement's svid.
        assertTrue(gnss, gnss.startsWith("gnss {\"clock_time_ns\":5,\"measurements\":[{\"svid\":12,"))
    }
}
