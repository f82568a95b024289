/*
 * Feeds location inputs onward by wrapping GPS fixes, route data, route ids, order stage and id,
 * Wi-Fi fixes and a state reset each in a task posted to eskfWorkThreadDispatcher. Route data and
 * route ids also go straight to VDRManager on the calling thread. The sensor and GNSS measurement
 * listeners are built lazily on first use and then reused, so each stop call removes the same
 * instance that its start added. GNSS measurement and Wi-Fi input depend on remote config flags.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.LogUtils
import com.didi.vdr.VDRManager
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

object LocationDataCenter {

    /**
     * Each lazy builds its listener on first access and keeps it, so stop removes the exact object
     * that start registered.
     */
    private val mVDRSensorListenerLazy = lazy(MVDRSensorListenerFactory)
    private val mVDRSensorListenerV3Lazy = lazy(MVDRSensorListenerV3Factory)

    private val gnssMeasurementsListenerLazy = lazy(GnssListenerFactory)

    /**
     * Any Throwable from registration is caught and reported as false, while the stop methods have
     * no such guard.
     */
    fun startIMUListener(): Boolean {
        return try {
            VdrSensorManager.getInstance()
                .addListener(getMVDRSensorListener())
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun stopIMUListener() {
        VdrSensorManager.getInstance()
            .removeListener(getMVDRSensorListener())
    }

    fun startIMUListenerV3(): Boolean {
        return try {
            VdrSensorManager.getInstance()
                .addListener(getMVDRSensorListenerV3())
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun stopIMUListenerV3() {
        VdrSensorManager.getInstance()
            .removeListener(getMVDRSensorListenerV3())
    }

    fun startGNSSListener() {
        // The flag is read on every call, so start and stop only touch VDRManager while the flag
        // is true at that moment.
        if (com.didi.flp.utils.ApolloProxy.getInstance().getFlpConfig().gnssMeasurementsEnabled) {
            VDRManager.getInstance()
                .addGnssMeasurementsListener(getGnssMeasurementsListener())
            LogHelper.logBamai("addGnssMeasurementsListener")
        }
    }

    fun stopGNSSListener() {
        if (com.didi.flp.utils.ApolloProxy.getInstance().getFlpConfig().gnssMeasurementsEnabled) {
            VDRManager.getInstance()
                .removeGnssMeasurementsListener(getGnssMeasurementsListener())
            LogHelper.logBamai("removeGnssMeasurementsListener")
        }
    }

    /**
     * gps更新
     * @param location Location
     */
    fun updateGps(location: Location) {
        // Unless config says to skip it, the caller's Location is changed in place with the
        // converter's first two outputs. Altitude goes in but is not written back.
        if (!com.didi.flp.utils.ApolloProxy.getInstance().getFlpConfig().skipCoordinateConversion){
            val coords = com.didichuxing.geo.coordinate.CoordinateConverter.convert(location.longitude,location.latitude,location.altitude)
            location.longitude = coords[0]
            location.latitude = coords[1]
        }
        // The task is posted after conversion, so it carries the converted coordinates.
        eskfWorkThreadDispatcher.post(UpdateGpsTask(location))

    }

    /**
     * 结束导航
     * @param flag Int
     */
    fun setNaviStopInfo(flag: Int) {
        eskfWorkThreadDispatcher.post(NaviStopTask(flag))
    }

    /**
     * 设置导航引导数据
     * @param data ByteArray
     */
    fun setRGData(data: ByteArray) {
        eskfWorkThreadDispatcher.post(RgDataTask(data))
        // VDRManager receives the bytes with an empty id array and -1, while updateRouteIds sends
        // an empty byte array along with its ids.
        VDRManager.getInstance().setNaviRouteData(data, longArrayOf(), -1)
    }

    /**
     * 设置路线id
     * @param allRouteID LongArray
     */
    fun updateRouteIds(allRouteID: LongArray?, currentRouteID:Long) {
        eskfWorkThreadDispatcher.post(RouteIdsTask(allRouteID, currentRouteID))
        VDRManager.getInstance().setNaviRouteData(byteArrayOf(), allRouteID, currentRouteID)
    }

    /**
     * 设置当前行程状态
     * @param orderStage Int
     */
    fun setOrderStageInfo(orderStage: Int) {
        eskfWorkThreadDispatcher.post(OrderStageTask(orderStage))
    }

    fun setDidiWifiLocation(didiWifiLocation: DidiWifiLocation) {
        // When the flag is off, the fix is only logged and then dropped.
        if (!ApolloProxy.isOpenWifiLocationNav()) {
            LogUtils.log("[FLP] --> isOpenWifiLocationNav:false")
            return
        }
        eskfWorkThreadDispatcher.post(WifiLocationTask(didiWifiLocation))
    }

    fun setOrderIdInfo(orderStartFlag: Int, orderId: String) {
        eskfWorkThreadDispatcher.post(OrderIdTask(orderStartFlag, orderId))
    }

    fun setDeviceModel() {
        // Only posts ResetStateTask, and no device model value is read or passed.
        eskfWorkThreadDispatcher.post(ResetStateTask)
    }

    private fun getMVDRSensorListenerV3(): MVDRSensorListenerV3Impl {
        return mVDRSensorListenerV3Lazy.value
    }

    private fun getMVDRSensorListener(): MVDRSensorListenerImpl {
        return mVDRSensorListenerLazy.value
    }

    private fun getGnssMeasurementsListener(): GnssMeasurementsListenerImpl {
        return gnssMeasurementsListenerLazy.value
    }

}
