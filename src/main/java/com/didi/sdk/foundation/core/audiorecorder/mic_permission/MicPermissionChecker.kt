/*
 * isGranted reads RECORD_AUDIO through the shared context. checkMicPermission answers from it
 * alone. When the permission is missing, requestMicPermission opens the system prompt through a
 * one-off result launcher on the page. Both send a refusal through denied, which logs it, tracks
 * it and shows the tip. A prompt's answer reaches callbacks only through the shared listener
 * dispatcher, to which the callback is added before the prompt.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordEnv
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/**
 * Checks and asks for RECORD_AUDIO. A refusal shows the scene's tip through the app's view service
 * and is tracked with the driver's login, online and trip state.
 */
class MicPermissionChecker(
    private val curPageProvider: () -> FragmentActivity?,
    private val passportManager: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    private val viewService: BizViewServiceDelegate
) {
    fun isGranted(): Boolean {
        // Without a context the permission counts as not granted, so every check refuses and every
        // request goes on to prompt.
        val context = AudioRecordEnv.context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
    }

    /** Tells the result at once; no system prompt. */
    fun checkMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isGranted()) {
            callback?.onGranted()
        } else {
            // The tip goes to the given page, else the one from curPageProvider, which may also be
            // null.
            denied(scene, curPage ?: curPageProvider())
            callback?.onDenied()
        }
    }

    /** Asks the system on the page (the given one, else the config's); without a page it is a refusal. */
    fun requestMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isGranted()) {
            callback?.onGranted()
            return
        }
        val page = curPage ?: curPageProvider()
        if (page == null) {
            denied(scene, null)
            callback?.onDenied()
            return
        }
        val dispatcher = AudioRecordEnv.listenerDispatcher
        // The callback is not called here; it gets the answer through dispatchMicPermissionResult
        // below.
        callback?.let { dispatcher.addMicPermissionCallback(it) }
        // Declared before assignment so the result lambda can unregister its own launcher. The
        // answer only arrives after launch, by which time launcher is set.
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        // Registering with an explicit key and no lifecycle owner works even after the page has
        // started, but the registration must be removed by hand. The nanoTime key keeps two
        // prompts from sharing one registration.
        launcher = page.activityResultRegistry.register(
            "mic_permission_" + System.nanoTime(), ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            // denied runs before the dispatch, so the tip and the event go out before callbacks
            // hear the refusal.
            if (!granted) denied(scene, page)
            dispatcher.dispatchMicPermissionResult(granted)
        }
        launcher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Reads login, online and trip state at the moment of refusal; with no managers, all three are
     * tracked as false.
     */
    private fun denied(scene: Int, page: FragmentActivity?) {
        AudioRecordEnv.logger.log("麦克风权限未授予，场景：$scene")
        AudioRecordEnv.eventTracker.track(
            "tech_audio_record_mic_denied", mapOf(
                "scene" to scene,
                "is_login" to passportManager.isLoggedIn(),
                "is_online" to onlineStateManager.isOnline(),
                "is_serving" to orderServingManager.isServing()
            )
        )
        viewService.showMicPermissionTips(page, scene)
    }
}
