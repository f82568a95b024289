/*
 * Sends a download-status tracking event only when SpeechResConfig enables tracking, with the
 * resource type, version and status under fixed keys.
 */
package com.didi.speech.res.track

import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.utils.SpeechTrackUtil

object SpeechResTrack {
    fun trackDownloadStatus(resType: String, version: Int, downloadStatus: Int) {
        if (SpeechResConfig.enableTrack()) {
            val map = hashMapOf<String, Any>().apply {
                this["res_type"] = resType
                this["res_version"] = version
                this["download_status"] = downloadStatus
            }
            SpeechTrackUtil.trackEvent(SpeechTrackEvents.TECH_SPEECH_RES_DOWNLOAD_STATUS, map)
        }
    }
}
