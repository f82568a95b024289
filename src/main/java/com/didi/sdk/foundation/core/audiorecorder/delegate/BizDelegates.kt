/*
 * Wrappers that the recorder and the permission checker hold in place of the app's managers. Each
 * takes a function returning the current manager or null, and forwards every call to it. When the
 * manager is null, the fallback differs by method: queries answer false, while register calls,
 * unregister calls and tracking do nothing. Logs go to Android's Log, and uploads report failure
 * at once.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import android.util.Log
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import androidx.fragment.app.FragmentActivity
import java.io.File

/*
 * Each delegate reads the app's manager from the current service config on every call, so a
 * re-init with other managers takes effect at once; without a manager it answers "no".
 */

class BizEventTrackerDelegate(private val provider: () -> AudioRecordBizManagers.BizEventTracker?) :
    AudioRecordBizManagers.BizEventTracker {
    /**
     * The init and setContext calls reach only a tracker present at that moment; one configured
     * later never gets them.
     */
    override fun setContext(context: Context) { provider()?.setContext(context) }
    override fun init(context: Context) { provider()?.init(context) }
    override fun init(config: AudioRecordConfig) { provider()?.init(config) }
    override fun track(eventId: String, params: Map<String, Any?>) { provider()?.track(eventId, params) }
}

class BizLoggerDelegate(private val provider: () -> AudioRecordBizManagers.BizLogger?) :
    AudioRecordBizManagers.BizLogger {
    override fun log(message: String) {
        // A present logger's log returns Unit, not null, so the elvis falls back to Log.i only
        // when there is no logger.
        provider()?.log(message) ?: Log.i("AudioRecord", message)
    }
}

class BizPassportManagerDelegate(private val provider: () -> BizPassportManager?) : BizPassportManager {
    /**
     * False without a manager, so a start is refused as if the driver were signed out.
     */
    override fun isLoggedIn(): Boolean = provider()?.isLoggedIn() ?: false
    override fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        // Register and unregister go to whichever manager is current at that call. A listener
        // registered while there is none is dropped, and is not passed on to a manager configured
        // later.
        provider()?.registerLoginStateChangedListener(listener)
    }
    override fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
        provider()?.unregisterLoginStateChangedListener(listener)
    }
}

class BizOnlineStateManagerDelegate(private val provider: () -> BizOnlineStateManager?) : BizOnlineStateManager {
    override fun isOnline(): Boolean = provider()?.isOnline() ?: false
    override fun registerOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        provider()?.registerOnlineStateChangedListener(listener)
    }
    override fun unregisterOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
        provider()?.unregisterOnlineStateChangedListener(listener)
    }
}

class BizOrderServingManagerDelegate(private val provider: () -> BizOrderServingManager?) : BizOrderServingManager {
    override fun isServing(): Boolean = provider()?.isServing() ?: false
    override fun registerOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        provider()?.registerOrderOrStateChangedListener(listener)
    }
    override fun unregisterOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        provider()?.unregisterOrderOrStateChangedListener(listener)
    }
    override fun registerTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        provider()?.registerTravelServingStateChangedListener(listener)
    }
    override fun unregisterTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        provider()?.unregisterTravelServingStateChangedListener(listener)
    }
}

class BizTtsServiceDelegate(private val provider: () -> TtsService?) : TtsService {
    /**
     * Without a TTS service the listener is never registered, so no spoken audio reaches it.
     */
    override fun registerListener(listener: TtsService.TtsListener) { provider()?.registerListener(listener) }
    override fun unregisterListener(listener: TtsService.TtsListener) { provider()?.unregisterListener(listener) }
}

class BizViewServiceDelegate(private val provider: () -> AudioRecordBizManagers.BizViewService?) :
    AudioRecordBizManagers.BizViewService {
    override fun showMicPermissionTips(page: FragmentActivity?, scene: Int) {
        // Without a view service a refusal shows no tip; the caller still logs and tracks it.
        provider()?.showMicPermissionTips(page, scene)
    }
}

class BizAudioUploaderDelegate(private val provider: () -> AudioRecordBizManagers.BizAudioUploader?) :
    AudioRecordBizManagers.BizAudioUploader {
    override fun upload(file: File, onResult: (Boolean) -> Unit) {
        // Without an uploader, onResult(false) runs at once on the calling thread, so the recorder
        // keeps the slice file for a later retry.
        provider()?.upload(file, onResult) ?: onResult(false)
    }
}
