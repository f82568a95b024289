/*
 * Receives fused positions from the native ESKF engine and hands them out to registered listeners
 * and status callbacks. start and stop post native init and teardown work to
 * eskfWorkThreadDispatcher, and an AtomicBoolean keeps repeated calls from posting twice. The
 * listener registered in start sends each native location into locationOutPutStrategy. That method
 * drops NaN or uncorrected fixes, then passes the rest to location listeners. It also maps VDR
 * extras to slope and confidence enums and forwards any GNSS calibration extra. Each audience has
 * its own copy-on-write set, so registration can change while a dispatch is running.
 */
package com.didi.flp.v3

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.LocationLogger
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didi.vdr.VdrMinSystemChecker
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.locutil.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.locutil.locCorrect
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(
    alias = "alias_didi_vdr",
    value = DLocationPlugin::class
)
open class VDRLocationPlugin: DLocationPlugin {

    companion object {
        /**
         * Shared instance returned by getInstance; other instances can still be created because
         * the constructor is public.
         */
        private val vdrLocationPlugin: VDRLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }

    /**
     * Shows whether start has posted native setup without a later stop or destroy; start and stop
     * check it to ignore duplicate calls.
     */
    val isRunning: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }

    override fun destroy() {
        super.destroy()
        // Only the flag is cleared here and no native stop is posted, so the next start posts a
        // full init again.
        isRunning.set(false)
    }

    override fun reStart() {
        // stop posts the native stop before start posts the init; if the plugin was not running,
        // only the start takes effect.
        stop()
        start()
    }

    override fun start() {
        if (isRunning.get()) {
            return
        }
        // Config values are read inside the posted block, so they reflect the config when the
        // block runs, not when start was called.
        eskfWorkThreadDispatcher.post {
            val isUseGnss = ApolloProxy.getInstance().getEskfConfig().useGnss
            val fusionVersion = ApolloProxy.getInstance().getEskfConfig().fusionVersion
            val is84 = ApolloProxy.getInstance().getEskfConfig().is84
            LogHelper.logBamai("ESKF start isMinSystem=${VdrMinSystemChecker.isMinSystem}, IS_DEBUG=false, isUseGnss=$isUseGnss, fusionVersion=$fusionVersion, is84=$is84")
            JniUtils.initWrapper(-2, false, VdrMinSystemChecker.isMinSystem, isUseGnss, fusionVersion, is84)
            JniUtils.startVDR()
            // The native side gets an ephemeris path only when one has been recorded; an empty
            // path is skipped.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }
            // Every fused fix from native code passes through locationOutPutStrategy before anyone
            // sees it.
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {

                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }

            })
        }
        // The flag is set as soon as the block is posted, not when native init finishes, so a stop
        // called right away still posts its teardown.
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        eskfWorkThreadDispatcher.post {
            LogHelper.logBamai("ESKF stop")
            // 释放ESKF中的所有资源
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    /**
     * Copy-on-write iteration works on a snapshot, so a listener may remove itself inside
     * onLocationChanged without breaking the loop.
     */
    private val mDLocationListenerList by lazy {
        CopyOnWriteArraySet<DLocationListener>()
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        // The plugin keeps its own set alongside the superclass registration, and dispatch reads
        // only this set.
        mDLocationListenerList.add(locationListener)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    private fun locationOutPutStrategy(location: DLocation?) {
        // A NaN fix is logged and dropped, so no listener or callback is invoked for it.
        if (location != null && location.isNaNError()) {
            LogHelper.logBamai("[ESKF] --> DLocation isNaNError")
            LocationLogger.logLocation("Nan", location)
            return
        }
        // A fix that fails locCorrect is also logged and dropped before dispatch.
        if (location != null && !location.locCorrect()) {
            LogHelper.logBamai("[ESKF] --> DLocation locCorrect")
            LocationLogger.logLocation("Correct", location)
            return
        }
        // A null location passes both filters, yet no listener is called and every extras lookup
        // below yields null.
        for (locListener in mDLocationListenerList) {
            if (location != null) {
                locListener.onLocationChanged(location)
            }
        }
        for (slopeStatusCallBack in mSlopeStatusCallBackList) {
            val vdrInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (vdrInfo != null) {
                // For example, slopeStatus 1 gives TUNNEL_IN and 0 gives TUNNEL_OUT; any other
                // value sends nothing.
                when(vdrInfo.slopeStatus) {
                    // 隧道外
                    0 -> slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_OUT)
                    // 隧道内
                    1 -> slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_IN)
                }
            }
        }
        for (lowConfidenceStatusCallBack in mLowConfidenceStatusCallBackList) {
            val vdrInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (vdrInfo != null) {
                // Here 0 means HIGH and 1 means LOW, which is the reverse of the enum's
                // declaration order; other values are ignored.
                when(vdrInfo.lowConfidenceStatus) {
                    // 置信度高
                    0 -> lowConfidenceStatusCallBack.onStatus(LowConfidenceStatusEnum.HIGH)
                    // 置信度低
                    1 -> lowConfidenceStatusCallBack.onStatus(LowConfidenceStatusEnum.LOW)
                }
            }
        }
        for (gnssCalResultCallBack in mGnssCalResultCallBackCallBackList) {
            val gnssCalInfo = if (location != null) {
                // The extra is looked up by the class's full name, and as? yields null for a
                // different type, so that callback is skipped.
                location.dLocationExtraMap[DLocationExtraGNSSCalInfo::class.java.name] as? DLocationExtraGNSSCalInfo
            } else {
                null
            }
            if (gnssCalInfo != null) {
                gnssCalResultCallBack.onResult(gnssCalInfo)
            }
        }
    }

    interface SlopeStatusCallBack {
        fun onSlope(slopeStatus: SlopeStatusEnum)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT, TUNNEL_IN
    }

    interface LowConfidenceStatusCallBack {
        fun onStatus(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    enum class LowConfidenceStatusEnum {
        LOW, HIGH
    }

    interface GnssCalResultCallBack {
        fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    /**
     * Created on first use; adding a callback that is already present leaves the set unchanged.
     */
    private val mSlopeStatusCallBackList by lazy {
        CopyOnWriteArraySet<SlopeStatusCallBack>()
    }

    private val mLowConfidenceStatusCallBackList by lazy {
        CopyOnWriteArraySet<LowConfidenceStatusCallBack>()
    }

    private val mGnssCalResultCallBackCallBackList by lazy {
        CopyOnWriteArraySet<GnssCalResultCallBack>()
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

}
