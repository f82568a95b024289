/*
 * Keeps one listener set per event kind and one forwarder per app-manager listener interface.
 * setup() asks each provider for its manager and registers the matching forwarder. It remembers
 * that manager so clearListeners() unregisters from the same instance. Recording events enter
 * through the dispatch methods and reach every registered listener. Manager events reach the
 * public sets through the forwarders.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.io.File

/**
 * Fans recording events out to the registered listeners, and the app managers' events (login,
 * online, order, trip, TTS) out to the recorder's own listeners. setup() listens to the managers
 * of the current config; clearListeners() lets go of them and of every listener.
 */
class AudioRecordListenerDispatcher(
    private val passportManagerProvider: () -> BizPassportManager?,
    private val onlineStateManagerProvider: () -> BizOnlineStateManager?,
    private val orderServingManagerProvider: () -> BizOrderServingManager?,
    private val ttsServiceProvider: () -> TtsService?,
) {
    /**
     * The private sets are reached only through the register and dispatch methods. The
     * manager-event sets below are public and are filled directly by other parts.
     */
    private val durationListeners = DurationListenerSetFactory.createDurationListenerSet()
    private val errorListeners = ErrorListenerSetFactory.createErrorListenerSet()
    private val stateListeners = StateListenerSetFactory.createStateListenerSet()
    private val uploadListeners = UploadListenerSetFactory.createUploadListenerSet()
    private val micPermissionCallbacks = MicPermissionCheckCallbackSetFactory.createMicPermissionCheckCallbackSet()
    val loginListeners = LoginStateChangedListenerSetFactory.createLoginStateChangedListenerSet()
    val onlineListeners = OnlineStateChangedListenerSetFactory.createOnlineStateChangedListenerSet()
    val orderListeners = OrderOrStateChangedListenerSetFactory.createOrderOrStateChangedListenerSet()
    val travelListeners = TravelServingStateChangedListenerSetFactory.createTravelServingStateChangedListenerSet()
    val ttsListeners = TtsListenerSetFactory.createTtsListenerSet()

    /**
     * Each forwarder is one fixed object per interface, so unregistering passes the same instance
     * that was registered.
     */
    private val loginForwarder = object : BizPassportManager.LoginStateChangedListener {
        override fun onLoginStateChanged(isLoggedIn: Boolean) = loginListeners.forEach { it.onLoginStateChanged(isLoggedIn) }
    }
    private val onlineForwarder = object : BizOnlineStateManager.OnlineStateChangedListener {
        override fun onOnlineStateChanged(isOnline: Boolean) = onlineListeners.forEach { it.onOnlineStateChanged(isOnline) }
    }
    private val orderForwarder = object : BizOrderServingManager.OrderOrStateChangedListener {
        override fun onOrderOrStateChanged(orderId: String?, orderState: Int) =
            orderListeners.forEach { it.onOrderOrStateChanged(orderId, orderState) }
    }
    private val travelForwarder = object : BizOrderServingManager.TravelServingStateChangedListener {
        override fun onTravelServingStateChanged(isServing: Boolean) =
            travelListeners.forEach { it.onTravelServingStateChanged(isServing) }
    }
    private val ttsForwarder = object : TtsService.TtsListener {
        override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) = ttsListeners.forEach { it.onTtsStart(taskId, ttsData, len) }
        override fun onTtsStop(taskId: Int) = ttsListeners.forEach { it.onTtsStop(taskId) }
    }

    /**
     * The managers registered with in setup(). They are kept so clearListeners() unregisters from
     * them even if the providers would now return others.
     */
    private var passport: BizPassportManager? = null
    private var online: BizOnlineStateManager? = null
    private var orderServing: BizOrderServingManager? = null
    private var tts: TtsService? = null

    /**
     * A provider that returns null leaves its field null, so nothing is registered, or later
     * unregistered, for that manager.
     */
    fun setup() {
        passport = passportManagerProvider()?.also { it.registerLoginStateChangedListener(loginForwarder) }
        online = onlineStateManagerProvider()?.also { it.registerOnlineStateChangedListener(onlineForwarder) }
        // The order and trip forwarders both go to this one manager, and both are removed from it
        // in clearListeners().
        orderServing = orderServingManagerProvider()?.also {
            it.registerOrderOrStateChangedListener(orderForwarder)
            it.registerTravelServingStateChangedListener(travelForwarder)
        }
        tts = ttsServiceProvider()?.also { it.registerListener(ttsForwarder) }
    }

    /**
     * Unregisters first, then forgets the managers and empties every set. No listener gets any
     * event again until setup() runs and listeners register anew.
     */
    fun clearListeners() {
        passport?.unregisterLoginStateChangedListener(loginForwarder)
        online?.unregisterOnlineStateChangedListener(onlineForwarder)
        orderServing?.unregisterOrderOrStateChangedListener(orderForwarder)
        orderServing?.unregisterTravelServingStateChangedListener(travelForwarder)
        tts?.unregisterListener(ttsForwarder)
        passport = null; online = null; orderServing = null; tts = null
        listOf(durationListeners, errorListeners, stateListeners, uploadListeners, micPermissionCallbacks,
            loginListeners, onlineListeners, orderListeners, travelListeners, ttsListeners).forEach { it.clear() }
    }

    fun registerRecordDurationListener(l: AudioRecordDurationListener) = durationListeners.add(l)
    fun unregisterRecordDurationListener(l: AudioRecordDurationListener) = durationListeners.remove(l)
    fun registerRecordErrorListener(l: AudioRecordErrorListener) = errorListeners.add(l)
    fun unregisterRecordErrorListener(l: AudioRecordErrorListener) = errorListeners.remove(l)
    fun registerRecordStateListener(l: AudioRecordStateListener) = stateListeners.add(l)
    fun unregisterRecordStateListener(l: AudioRecordStateListener) = stateListeners.remove(l)
    fun registerRecordUploadListener(l: AudioRecordUploadListener) = uploadListeners.add(l)
    fun unregisterRecordUploadListener(l: AudioRecordUploadListener) = uploadListeners.remove(l)

    /** Holds [callback] until the pending permission request ends. */
    fun addMicPermissionCallback(callback: MicPermissionCheckCallback) = micPermissionCallbacks.add(callback)

    /** Tells and lets go of every callback waiting for the permission. */
    fun dispatchMicPermissionResult(granted: Boolean) {
        // Works on a copy, so only the callbacks waiting at this moment are told and removed. A
        // callback added inside onGranted waits for the next result instead of being told this
        // one.
        val waiting = micPermissionCallbacks.toList()
        micPermissionCallbacks.removeAll(waiting.toSet())
        // Every waiting callback gets the same answer: onGranted when granted is true, otherwise
        // onDenied.
        waiting.forEach { if (granted) it.onGranted() else it.onDenied() }
    }

    /**
     * Each dispatch calls the listeners directly on the caller's thread. A listener that blocks
     * delays the ones after it.
     */
    fun dispatchState(state: Int) = stateListeners.forEach { it.onStateChanged(state) }
    fun dispatchDuration(durationInMillis: Long) = durationListeners.forEach { it.onDurationChanged(durationInMillis) }
    fun dispatchError(code: Int, message: String) = errorListeners.forEach { it.onError(code, message) }
    fun dispatchUpload(file: File, success: Boolean) = uploadListeners.forEach { it.onUploadResult(file, success) }
}
