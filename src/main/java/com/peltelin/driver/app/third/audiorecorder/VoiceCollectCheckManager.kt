/*
 * Decides whether a recording start must wait for a OneSdk audio capture. When the toggle is on,
 * the serving recorder is idle and OneSdk is recording, it logs, tracks state 0, registers a
 * finish callback and tells the caller to stop. The callback later tracks state 1 and starts
 * recording with the same type.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordManager
import com.didi.safety.onesdk.OnesdkAudioFinishCallback
import com.didi.security.onesdk.OneSdkAudioHelper

object VoiceCollectCheckManager {

    /**
     * Read fresh on every access with a default of false, so turning the toggle off disables
     * interception.
     */
    private val voiceCollectCheckApolloToggles: Boolean
        get() = ToggleService.getInstance()
            .getToggle("hhdriver_voice_collect_check_logic_control", false)
            .allow()

    /**
     * True means the start was deferred and the caller must not start now; false means proceed.
     */
    fun voiceCollectIntercept(type: String): Boolean {
        if (!voiceCollectCheckApolloToggles) {
            return false
        }

        if (AudioRecordManager.getInstance().isRecording().not() && OneSdkAudioHelper.isAudioRecording()) {
            AudioRecorderInitHelper.log(
                "AudioRecordServingCacheManager -> serving not recording && onesdk audio is recording, startRecord delay： $type，wait onesdk audio finish, then start record"
            )
            trackEvent(0)

            OneSdkAudioHelper.addAudioFinishCallback(OnesdkAudioFinishCallback {
                startRecordAfterOnesdkFinish(type)
            })
            return true
        } else {
            return false
        }
    }

    private fun startRecordAfterOnesdkFinish(type: String) {
        AudioRecorderInitHelper.log(
            "AudioRecordServingCacheManager -> onesdk audio finished, ready start record"
        )

        //上报录音服务开启打点
        trackEvent(1)

        ServingAudioRecordStarter.startRecord(type)
    }

    /**
     * voice_collect_status is sampled when the event is tracked, as 1 or 0.
     */
    private fun trackEvent(state: Int) {
        val map = HashMap<String, Any>()
        map["voice_collect_finished"] = state
        map["voice_collect_status"] =
            if (OneSdkAudioHelper.isAudioRecording()) 1 else 0

        Tracker.getInstance().trackEvent("tech_voice_collect_check", map)
    }
}
