/*
 * Stand-in for the native fusion and drift engines (their .so is not available here). Fusion:
 * while started, each GPS fix comes back at once as the fused fix (fusion status 1, raw GPS; low
 * confidence when the fix is less accurate than 30 m), through NativeUtils. Drift model: runs once
 * its parameter and model files exist; a fix whose speed from the last one exceeds 70 m/s counts
 * as drift (1), else 0. Sensor, route and order data are taken and not used.
 */
package com.didi.flp.v3.jni

import android.location.Location
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import java.io.File

object JniUtils {

    private const val MAX_SPEED_MPS = 70f
    private const val LOW_CONFIDENCE_ACCURACY_M = 30f

    @Volatile
    private var vdrRunning = false

    @Volatile
    private var driftRunning = false
    private var lastDriftFix: Location? = null

    fun initWrapper(mode: Int, debug: Boolean, minSystem: Boolean, useGnss: Boolean, fusionVersion: Int, is84: Boolean) {}

    fun startVDR() {
        vdrRunning = true
    }

    fun stopVDR() {
        vdrRunning = false
    }

    fun setEphFilePath(path: String) {}

    fun updateGps(location: Location) {
        if (!vdrRunning) return
        val fused = DLocation(location.latitude, location.longitude, location.accuracy, location.bearing,
            location.speed, location.time, "vdr")
        fused.putDLocationExtra(DLocationExtraVDRInfo(1, 0, if (location.accuracy > LOW_CONFIDENCE_ACCURACY_M) 1 else 0))
        NativeUtils.onFuseLocation(fused)
    }

    fun updateGyroscope(values: FloatArray, timestamp: Long, elapsedTime: Long) {}

    fun setGNSSMeasurements(json: String) {}

    fun setNaviStop(flag: Int) {}

    fun setRGData(data: ByteArray) {}

    fun updateRouteIds(allRouteIds: LongArray, currentRouteId: Long) {}

    fun setOrderStage(orderStage: Int) {}

    fun setOrderId(orderStartFlag: Int, orderId: String) {}

    fun setDidiWifiLocation(wifiLocation: DidiWifiLocation) {}

    fun resetState() {}

    @Synchronized
    fun startDriftModel(parasPath: String, modelPath: String) {
        driftRunning = File(parasPath).isFile && File(modelPath).isFile
        lastDriftFix = null
    }

    @Synchronized
    fun stopDriftModel() {
        driftRunning = false
        lastDriftFix = null
    }

    /** 1 = drift, 0 = no drift, -1 = model not running. */
    @Synchronized
    fun updateGpsForDrift(location: Location): Int {
        if (!driftRunning) return -1
        val last = lastDriftFix
        lastDriftFix = location
        if (last == null || location.time <= last.time) return 0
        val speed = last.distanceTo(location) / ((location.time - last.time) / 1000f)
        return if (speed > MAX_SPEED_MPS) 1 else 0
    }

    fun updateWifiLocationForDrift(wifiLocation: DidiWifiLocation) {}
}
