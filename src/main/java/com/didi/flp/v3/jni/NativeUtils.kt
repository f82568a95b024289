/*
 * Only a non-null fix is passed to the monitor, and it is built from the fix's time alone. The
 * listener gets every fix, null included, and fixes that arrive while no listener is set are
 * dropped.
 */
package com.didi.flp.v3.jni

import com.didi.flp.v2.monitor.LocRecAlgoOmegaUtils
import com.didi.vdr.entity.DidiVDRLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/**
 * Java side of the fusion engine's callbacks: the engine hands each fused fix to
 * [onFuseLocation], which counts it for the receive-rate monitor and passes it on to the listener.
 */
object NativeUtils {

    interface FuseLocListener4Native {
        fun onFuseLocChanged(location: DLocation?)
    }

    /**
     * Volatile, so a listener set on any thread is seen by whichever thread calls onFuseLocation.
     */
    @Volatile
    private var fuseLocListener: FuseLocListener4Native? = null

    fun setFuseLocNativeListener(listener: FuseLocListener4Native?) {
        fuseLocListener = listener
    }

    @JvmStatic
    fun onFuseLocation(location: DLocation?) {
        if (location != null) {
            LocRecAlgoOmegaUtils.onLocation(DidiVDRLocation(location.time))
        }
        fuseLocListener?.onFuseLocChanged(location)
    }
}
