/*
 * Runs a repeated health check of the location pipeline's sensors and shows the result as a toast
 * and a log line. The first runCheck registers accelerometer, gyroscope, GPS, fused-location and
 * tunnel callbacks, which only append markers to count lists or store the latest status strings.
 * Each later call reads those counts and states. Once more than 10 seconds have passed since the
 * window started, it judges the per-sensor rates, stores warnings in subMessage, restarts the
 * window and clears the counts after reporting. Order state is pushed in from outside through
 * onOrderUpdate.
 */
package com.didichuxing.bigdata.dp.locsdk.check

import com.ddtaxi.common.tracesdk.TraceSdkHelper
import com.didi.flp.FusionLocationProvider
import com.didi.flp.v3.VDRLocationPlugin
import com.didi.flp.v3.VdrSensorManager
import com.didi.flp.v3.eskfWorkThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.Config
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.impl.v3.GpsManager
import com.didichuxing.security.safecollector.SafeCollector
import java.text.SimpleDateFormat

object LocationStabilityCheckManager {

    /**
     * These are count lists: only their sizes are read, so each callback adds one entry. gpsCache
     * is public because GpsListener appends to it.
     */
    val gpsCache: MutableList<Int> = arrayListOf()
    private val accCache: MutableList<Int> = arrayListOf()
    private val gyrCache: MutableList<Int> = arrayListOf()
    private val flpCache: MutableList<String> = arrayListOf()
    /**
     * Holds the window start in epoch seconds (milliseconds divided by 1000). A value of 0 means
     * the listeners are not registered, which makes the next check register them instead of
     * reporting.
     */
    private var mLastCheckTimeMs = 0L
    /**
     * Stays -1 until onOrderUpdate is called, and is printed as is in every report.
     */
    private var orderState: Int = -1
    private var mDLocationSource: String = ""
    private var mDLocationFusionStatus: String = ""
    private var mSlopeStatus: String = "隧道外"

    private val checkThreadDispatcher: IThreadDispatcher by lazy {
        CheckThreadDispatcherProvider.createDispatcher()
    }

    /**
     * Holds the warnings from the last judged window. It is kept across calls, so short-window
     * reports repeat them until the next judged window rebuilds it.
     */
    private val subMessage = StringBuilder()

    private val vdrSensorListener =
            object : VdrSensorManager.SensorListener {
                override fun onAccChanged(x: Float, y: Float, z: Float, timestamp: Long, elapsedTime: Long) {
                    accCache.add(1)
                }

                override fun onGyrChanged(x: Float, y: Float, z: Float, timestamp: Long, elapsedTime: Long) {
                    gyrCache.add(1)
                }

                override fun onAccAccuracyChanged(x: Float, y: Float, z: Float, timestamp: Long) {
                }

                override fun onGyrAccuracyChanged(x: Float, y: Float, z: Float, timestamp: Long) {
                }

                override fun onMagChanged(x: Float, y: Float, z: Float, timestamp: Long) {}
            }

    private val mGPSListener = GpsListener

    /**
     * Records the latest fused fix's source and maps the VDR fusion status code from the extra map
     * to a label. Codes 1 to 5 get fixed labels, while a missing extra, a null status or any other
     * code gives the unknown label.
     */
    private val mLocationListener = object : DLocationListener {
        override fun onLocationChanged(location: DLocation?) {
            location?.apply {
                flpCache.add(this.source)
                mDLocationSource = this.source
                val fusionStatus = (this.dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] as? DLocationExtraVDRInfo)?.fusionStatus
                mDLocationFusionStatus = when(fusionStatus) {
                    1 -> "系统原始gps"
                    2 -> "系统原始GPS+IMU"
                    3 -> "DR"
                    4 -> "模拟惯导"
                    5 -> "自研解"
                    else -> "未知"
                }
            }
        }

        override fun onLocationError(error: DLocationError?) {}
    }

    private val mSlopeStatusCallBack = object : VDRLocationPlugin.SlopeStatusCallBack {
        override fun onSlope(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) {
            // The when covers both enum values, so every callback replaces the tunnel label. The
            // label starts as the outside-tunnel one.
            mSlopeStatus = when(slopeStatus) {
                VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN -> "隧道内"
                VDRLocationPlugin.SlopeStatusEnum.TUNNEL_OUT -> "隧道外"
            }
        }
    }

    fun onOrderUpdate(state: Int) {
        orderState = state
    }

    fun start() {
    }

    fun stop() {
    }

    fun runCheck() {
        check()
    }

    private fun clearData() {
        accCache.clear()
        gyrCache.clear()
        gpsCache.clear()
        flpCache.clear()
    }

    /**
     * Registers all callbacks on the shared singletons and starts the window. The sensor listener
     * runs on the eskf work thread's looper.
     */
    private fun startListenerData() {
        VdrSensorManager.getInstance().apply {
            setContext(DAppContextCache.getApplicationContext())
            setLooper(eskfWorkThreadDispatcher.looper)
            addListener(vdrSensorListener)
        }
        GpsManager.getInstance().apply {
            init(DAppContextCache.getApplicationContext())
            addListener(mGPSListener)
        }
        VDRLocationPlugin.getInstance().apply {
            setLocationListener(mLocationListener)
            setSlopeStatusCallBack(mSlopeStatusCallBack)
        }
        mLastCheckTimeMs = System.currentTimeMillis() / 1000
    }

    private fun stopListenerData() {
        VdrSensorManager.getInstance().apply {
            removeListener(vdrSensorListener)
        }
        GpsManager.getInstance().apply {
            removeListener(mGPSListener)
        }
        VDRLocationPlugin.getInstance().apply {
            removeLocationListener(mLocationListener)
        }
        // Resetting to 0 makes the next check register the listeners again rather than report.
        mLastCheckTimeMs = 0
    }

    private fun check() {

        // The first call only subscribes, because counts need a window before any rate can be
        // judged.
        if (mLastCheckTimeMs == 0L) {
            startListenerData()
            return
        }
        val now = System.currentTimeMillis() / 1000
        val duration = now - mLastCheckTimeMs
        val message = StringBuilder()
        message.append(
            " 更新时间：${
                SimpleDateFormat("MM-dd HH:mm:ss").format(System.currentTimeMillis())
            } \t\t\t\n"
        )
        // Windows of 10 seconds or less only print running counts. Here duration is at least 11,
        // so the divisions below cannot divide by zero.
        if (duration > 10) {
            subMessage.clear()
            if (gpsCache.isEmpty()) {
                subMessage.append("🔥注意🔥: GPS频率异常[室内、隧道等忽略] \t\t\t\n")
            }
            // Integer division gives samples per second: 240 samples over 11 s gives 21, which is
            // below 24, so the sensor is flagged.
            if (accCache.isEmpty() || accCache.size / duration < 24) {
                subMessage.append("🔥注意🔥:  加速度计频率异常 \t\t\t\n")
            }

            if (gyrCache.isEmpty() || gyrCache.size / duration < 24) {
                subMessage.append("🔥注意🔥:  陀螺仪频率异常 \t\t\t\n")
            }
            // Fused output is compared only when GPS fixes arrived and the VDR plugin is running.
            // With 10 GPS fixes, 8 fused fixes (a gap of 2) is flagged, while 9 is not.
            if (gpsCache.size > 0 && VDRLocationPlugin.getInstance().isRunning.get()){
                if (flpCache.isEmpty() || gpsCache.size - flpCache.size > 1) {
                    subMessage.append("🔥注意🔥:  融合定位频率异常 \t\t\t\n")
                }
            }
            // Counters reset only after a window is judged and reported. Until then the sizes below
            // keep growing as running totals.
            mLastCheckTimeMs = now
        }
        if (subMessage.isNotEmpty()) {
            message.append(subMessage)
        }
        message.append(" 订单态: \t\t\t").append(orderState).append("\n")
        // Short-circuit: with no fusionLocationProvider configured, this prints false without
        // getting the provider instance.
        message.append(" 导航态: \t\t\t")
            .append(Config.fusionLocationProvider != null && FusionLocationProvider.getInstance(
                DAppContextCache.getApplicationContext()).isNavigating)
            .append("\n")

        message.append(" 隧道态: \t\t\t")
            .append(mSlopeStatus)
            .append("\n")
        message.append(" 融合态: \t\t\t")
            .append(mDLocationFusionStatus)
            .append("\n")

        message.append(" 融合类型: \t\t\t")
            .append(mDLocationSource)
            .append("\n")

        message.append(" GPS回调: \t\t\t")
            .append(gpsCache.size)
            .append(" 个点")
            .append("\n")

        message.append(" IMU回调: \t\t\t")
            .append("acc：").append(accCache.size).append(" 个,")
            .append("gyr：").append(gyrCache.size).append(" 个")
            .append("\n")

        message.append(" FLP回调: \t\t\t")
            .append(flpCache.size)
            .append(" 个点")
            .append("\n")
        message.append(" uid: \t\t\t")
                .append(TraceSdkHelper.getUid(DAppContextCache.getApplicationContext()))
                .append("\n")
        message.append(" 定位版本: \t\t\t")
            .append("4.0.2.81-ralterix")
            .append("\n")
        message.append(" 包名: \t\t\t")
                .append(SafeCollector.getPackageName(DAppContextCache.getApplicationContext()))
                .append("\n")
        message.append(" 手机型号: \t\t\t")
                .append(SafeCollector.getPhoneModel())
                .append("\n")

        StabilityReportToast.show(message.toString())
        LogHelper.logBamai(message.toString())
        // Uses the same condition as the rate check, so counts are cleared only after the judged
        // window's totals have been printed.
        if (duration > 10) {
            clearData()
        }
    }

}
