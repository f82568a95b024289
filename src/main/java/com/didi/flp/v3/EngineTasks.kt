/*
 * Small Runnables that carry sensor, navigation and order events to the native fusion engine
 * through JniUtils. Some of them also update Kotlin-side state: the drift model, the navigation
 * flag or the driver's order state.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.FusionLocationProvider
import com.didi.flp.v2.DriverOrderState
import com.didi.flp.v2.monitor.MemoryCollectOmegaUtils
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache

/* Tasks that LocationDataCenter posts to the ESKF thread; each hands its data to the fusion engine. */

/** A GPS fix: to the fusion engine and the drift model; its time drives the memory sampling. */
class UpdateGpsTask(private val location: Location) : Runnable {
    override fun run() {
        JniUtils.updateGps(location)
        DriftLocationInterceptor.updateGPS(location)
        // The fix's UTC time in milliseconds is passed to the memory sampler.
        MemoryCollectOmegaUtils.onGpsTimestamp(location.time)
    }
}

/** Navigation ended (flag from the navigation SDK). */
class NaviStopTask(private val flag: Int) : Runnable {
    override fun run() {
        JniUtils.setNaviStop(flag)
        // Before the app context is cached, only the engine learns of the stop, and isNavigating
        // keeps its old value.
        DAppContextCache.getApplicationContext()?.let { FusionLocationProvider.getInstance(it).isNavigating = false }
    }
}

/** Route-guidance data of the running navigation. */
class RgDataTask(private val data: ByteArray) : Runnable {
    override fun run() {
        JniUtils.setRGData(data)
        // Every route-guidance packet sets isNavigating to true again, so it stays true until a
        // NaviStopTask runs.
        DAppContextCache.getApplicationContext()?.let { FusionLocationProvider.getInstance(it).isNavigating = true }
    }
}

class RouteIdsTask(private val allRouteIds: LongArray?, private val currentRouteId: Long) : Runnable {
    override fun run() {
        // A null list becomes an empty array, so the engine never receives null from this task.
        JniUtils.updateRouteIds(allRouteIds ?: longArrayOf(), currentRouteId)
    }
}

/** The driver's order stage, kept as the driver state the monitors report. */
class OrderStageTask(private val orderStage: Int) : Runnable {
    override fun run() {
        // The stage is stored unchanged as driverState before it reaches the engine.
        DriverOrderState.driverState = orderStage
        JniUtils.setOrderStage(orderStage)
    }
}

/** An order starts (flag 1, its id is kept) or ends (any other flag, the id is cleared). */
class OrderIdTask(private val orderStartFlag: Int, private val orderId: String) : Runnable {
    override fun run() {
        // Flag 1 with id "A1" stores "A1", while flag 0 or 2 stores "" even though the engine
        // still receives "A1".
        DriverOrderState.orderId = if (orderStartFlag == 1) orderId else ""
        JniUtils.setOrderId(orderStartFlag, orderId)
    }
}

class WifiLocationTask(private val wifiLocation: DidiWifiLocation) : Runnable {
    override fun run() {
        JniUtils.setDidiWifiLocation(wifiLocation)
        // A Wi-Fi fix also reaches the drift model, just as a GPS fix does.
        DriftLocationInterceptor.updateDidiWifiLocation(wifiLocation)
    }
}

/**
 * The task is stateless, so one object serves every reset.
 */
object ResetStateTask : Runnable {
    override fun run() {
        JniUtils.resetState()
    }
}

object Utils {
    /** Where the last successfully downloaded ephemeris file lies, "" before any. */
    @JvmField
    @Volatile
    var sLastSuccessEphemerisFilePath: String = ""
}
