/*
 * Passes location fixes to a native drift model, but only while ApolloProxy reports it enabled.
 * init copies the bundled model assets into the app's files directory and records the two file
 * paths that start hands to the native side, so init must run before start or start does nothing.
 * GPS fixes are cloned and coordinate-converted before they are sent, while WiFi fixes go through
 * as they are. Exceptions from native calls are printed, not thrown.
 */
package com.didi.flp.v3

import android.content.Context
import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.FileUtils
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.geo.coordinate.CoordinateConverter
import java.io.File

object DriftLocationInterceptor {

    /**
     * Both paths stay null until copyModel finds a files directory; start checks both before using
     * them.
     */
    private var modelPath: String? = null
    private var parasPath: String? = null


    /**
     * Returns the target directory, or an empty string when filesDir is null, which leaves both
     * paths unset.
     */
    private fun copyModel(context: Context): String {
        val filePath = context.filesDir
        if (filePath != null) {
            val targetPath = filePath.absolutePath + File.separator + "FLPSDK/"

            FileUtils.copyDir(context, "dirft_models", targetPath)
            parasPath = targetPath + "feature_params_history.txt"
            modelPath = targetPath + "model.ckpt"
            LogHelper.logBamai("parasPath:$parasPath,modelPath:$modelPath")
            return targetPath
        }
        return ""
    }

    fun init(context: Context) {
        copyModel(context)
    }

    fun updateGPS(location: Location): Int {
        val drftApollo = ApolloProxy.getInstance()
        // Return codes: -3 when disabled, -2 when cloning or conversion fails, otherwise whatever
        // the native update returns.
        if (!drftApollo.isEnabled) return -3

        return try {
            // the drift model is fed a converted copy of the location
            val locV = cloneLocation(location)
            if (locV != null) {
                // The converter's result holds longitude at index 0 and latitude at index 1;
                // altitude is not written back.
                val fineCo = CoordinateConverter.convert(locV.longitude, locV.latitude, locV.altitude)
                locV.longitude = fineCo[0]
                locV.latitude = fineCo[1]

                JniUtils.updateGpsForDrift(locV)
            } else {
                -2
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -2
        }
    }

    fun updateDidiWifiLocation(didiWifiLocation: DidiWifiLocation) {
        val drftApollo = ApolloProxy.getInstance()
        if (!drftApollo.isEnabled) return

        try {
            JniUtils.updateWifiLocationForDrift(didiWifiLocation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun start() {
        val drftApollo = ApolloProxy.getInstance()
        if (!drftApollo.isEnabled) return

        try {
            // When init was never called or found no directory, start silently skips the model.
            if (parasPath != null && modelPath != null) {
                if (parasPath!!.isNotEmpty() && modelPath!!.isNotEmpty()) {
                    JniUtils.startDriftModel(parasPath!!, modelPath!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        val drftApollo = ApolloProxy.getInstance()
        if (!drftApollo.isEnabled) return

        try {
            JniUtils.stopDriftModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
