/*
 * Checks the current order's record flag and the recording service's state before starting, and
 * logs why each call started or was skipped.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordManager
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/** Starts the trip recording of the serving orders. */
object ServingAudioRecordStarter {
    /**
     * Starts recording for the reason [type] (an AudioRecordServingStartType) when the current
     * order asks for it (record flag 1) and the service is set up and not recording yet.
     */
    @JvmStatic
    fun startRecord(type: String): Boolean {
        val order = OrderCacheManager.getInstance().currentOrder
        val service = AudioRecordManager.getInstance().service
        // Any one condition skips the start: no current order gives a null flag, which is not 1,
        // and a service already recording is not started twice.
        if (order?.recordFlag() != 1 || service == null || !service.isInitialized() || service.isRecording()) {
            AudioRecorderInitHelper.log("startRecord($type) skipped: flag = ${order?.recordFlag()}, recording = ${service?.isRecording()}")
            return false
        }
        AudioRecorderInitHelper.log("startRecord($type) order = ${order.mOrderId}")
        service.startRecord()
        // True only when startRecord was called.
        return true
    }
}
