/*
 * Shares one system GNSS-measurement registration among any number of listeners. The first add
 * registers the callback on the main looper, and the last remove unregisters it. Each event
 * becomes one JSON text that every listener receives. registered records whether the system
 * accepted the callback, so a registration that was refused or failed is tried again on the next
 * add. setNaviRouteData only logs the sizes and the current id it is given.
 */
package com.didi.vdr

import android.content.Context
import android.location.GnssMeasurementsEvent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The VDR engine's manager: it hands the system's raw GNSS measurements, as JSON, to the added listeners while there are any.
 */
class VDRManager private constructor() {

    /**
     * A set, so adding the same listener twice keeps one entry, and one remove takes it out.
     */
    private val gnssListeners = CopyOnWriteArraySet<GNSSMeasurementsListener>()
    private var registered = false

    private val callback = object : GnssMeasurementsEvent.Callback() {
        override fun onGnssMeasurementsReceived(event: GnssMeasurementsEvent) {
            // The JSON is built once per event and shared by all listeners rather than built for
            // each one.
            val json = toJson(event)
            gnssListeners.forEach { it.onGnssMeasurementsReceived(json) }
        }
    }

    /** Route data for the engine's map matching; the fused engine gets it through RgDataTask/RouteIdsTask. */
    fun setNaviRouteData(data: ByteArray, allRouteIds: LongArray?, currentRouteId: Long) {
        LogHelper.logBamai("setNaviRouteData bytes=${data.size} ids=${allRouteIds?.size} cur=$currentRouteId")
    }

    @Synchronized
    fun addGnssMeasurementsListener(listener: GNSSMeasurementsListener) {
        gnssListeners.add(listener)
        if (!registered) {
            val manager = locationManager() ?: return
            // A refusal (false) or a missing location permission (SecurityException) leaves
            // registered false; the listener stays in the set either way.
            registered = try {
                manager.registerGnssMeasurementsCallback(callback, Handler(Looper.getMainLooper()))
            } catch (e: SecurityException) {
                LogHelper.logBamai("registerGnssMeasurementsCallback: $e")
                false
            }
        }
    }

    @Synchronized
    fun removeGnssMeasurementsListener(listener: GNSSMeasurementsListener) {
        gnssListeners.remove(listener)
        if (gnssListeners.isEmpty() && registered) {
            locationManager()?.unregisterGnssMeasurementsCallback(callback)
            registered = false
        }
    }

    private fun locationManager(): LocationManager? =
        DAppContextCache.getApplicationContext()?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    private fun toJson(event: GnssMeasurementsEvent): String {
        val measurements = JSONArray()
        for (m in event.measurements) {
            measurements.put(
                JSONObject()
                    .put("svid", m.svid)
                    .put("constellation", m.constellationType)
                    .put("cn0", m.cn0DbHz)
                    .put("received_sv_time_ns", m.receivedSvTimeNanos)
                    .put("pseudorange_rate", m.pseudorangeRateMetersPerSecond)
            )
        }
        // The result looks like
        // {"clock_time_ns":…,"measurements":[{"svid":…,"constellation":…,…}]}; an event with no
        // measurements gives an empty array.
        return JSONObject().put("clock_time_ns", event.clock.timeNanos).put("measurements", measurements).toString()
    }

    companion object {
        private val instance = VDRManager()

        @JvmStatic
        fun getInstance(): VDRManager = instance
    }
}
