/*
 * Exposes microphone recording, listener registration and mic-permission checks as a service
 * provider that forwards each call to a lazily built recorder controller, listener dispatcher and
 * permission checker. All business dependencies are reached through delegates whose lambdas read
 * currentServiceConfig at call time, so swapping the config in init redirects them without
 * rebuilding the delegates. init must succeed before any other call has an effect: every public
 * method except init and isInitialized returns early, with false where a Boolean is expected,
 * until initFlag is set at the end of a config refresh.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Audio recording service; business dependencies are resolved through the current service config.
 */
@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {


    /**
     * Built on first access, which happens inside init when it is passed to AudioRecordEnv.setup;
     * the provider lambdas are evaluated per call, so they always see the latest config or null.
     */
    private val listenerDispatcherLazy : Lazy<AudioRecordListenerDispatcher> = lazy {
        AudioRecordListenerDispatcher(
            passportManagerProvider =  { currentServiceConfig?.bizManagers?.passportManager },
            onlineStateManagerProvider =  { currentServiceConfig?.bizManagers?.onlineStateManager },
            orderServingManagerProvider =  { currentServiceConfig?.bizManagers?.orderServingManager },
            ttsServiceProvider =  { currentServiceConfig?.bizManagers?.ttsService },
        )
    }
    private val listenerDispatcher: AudioRecordListenerDispatcher
        get() = listenerDispatcherLazy.value

    /**
     * Null until the first init; it is both the change detector for init and the source every
     * delegate lambda reads from.
     */
    private var currentServiceConfig: AudioRecordServiceConfig? = null

    /**
     * Each delegate wraps a lambda rather than an instance, so a manager that is missing from the
     * config, or a config that has not been set yet, yields null inside the delegate instead of a
     * stale object.
     */
    private val eventTracker = BizEventTrackerDelegate { currentServiceConfig?.bizManagers?.eventTracker }
    private val logger = BizLoggerDelegate { currentServiceConfig?.bizManagers?.logger }
    private val passportManager = BizPassportManagerDelegate { currentServiceConfig?.bizManagers?.passportManager }
    private val onlineStateManager = BizOnlineStateManagerDelegate { currentServiceConfig?.bizManagers?.onlineStateManager }
    private val orderServingManager = BizOrderServingManagerDelegate { currentServiceConfig?.bizManagers?.orderServingManager }
    private val viewService = BizViewServiceDelegate { currentServiceConfig?.bizManagers?.viewService }
    private val ttsService = BizTtsServiceDelegate { currentServiceConfig?.bizManagers?.ttsService }
    private val uploadService = BizAudioUploaderDelegate { currentServiceConfig?.bizManagers?.uploader }

    /**
     * Also forced by recorderLazy, because building the recorder reads permissionChecker; the page
     * lambda reads curPage from whichever config is current when it is called.
     */
    private val permissionCheckerLazy : Lazy<MicPermissionChecker> = lazy {
        MicPermissionChecker(
            { currentServiceConfig?.curPage },
            passportManager,onlineStateManager,orderServingManager,viewService
        )
    }

    private val permissionChecker: MicPermissionChecker
        get() = permissionCheckerLazy.value

    /**
     * The first access comes through recorder.prepare in init, so the controller and its
     * permission checker exist before initFlag becomes true.
     */
    private val recorderLazy: Lazy<AudioRecorderController> = lazy {
        AudioRecorderController(
            permissionChecker,
            passportManager, onlineStateManager, orderServingManager,ttsService
        )
    }
    private val recorder: AudioRecorderController
        get() = recorderLazy.value


    /**
     * Set only at the very end of a refresh, so concurrent callers see false until every setup
     * step has completed; it is never reset to false.
     */
    private val initFlag = AtomicBoolean(false)

    /**
     * Synchronized so that two concurrent inits cannot interleave the compare, assign and setup
     * sequence.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // Compared with equals; calling init again with an equal config is a no-op, and
        // recordConfig changes alone are ignored in that case.
        if (currentServiceConfig != serviceConfig) {
            currentServiceConfig = serviceConfig
            logger.log("录音服务初始化：配置刷新开始：${recordConfig}")

            // Runs before the tracker, dispatcher and recorder steps below, handing the shared
            // environment the same delegate and dispatcher instances this class uses.
            AudioRecordEnv.setup(
                contextProvider = { serviceConfig.context },
                isDebugMode = { serviceConfig.isDebugMode },
                logger = logger,
                eventTrackerDelegate = eventTracker,
                listenerDispatcher = listenerDispatcher,
                audioRecorderConfig = recordConfig,
                passportManagerDelegate = passportManager,
                orderServingManagerDelegate = orderServingManager,
                uploaderDelegate = uploadService
            )
            eventTracker.setContext(serviceConfig.context)
            eventTracker.init(serviceConfig.context)
            // Clearing before setup means a config change drops every listener registered under
            // the previous config, so callers must register again after each refresh.
            listenerDispatcher.clearListeners()
            listenerDispatcher.setup()
            // Prepare comes before reset, so the controller is prepared and then returned to its
            // initial state for the new config.
            recorder.prepare()
            recorder.reset()
            // A second init overload receives the record config after the recorder is ready,
            // following the earlier context-based init.
            eventTracker.init(recordConfig)

            logger.log("录音服务初始化：配置刷新结束")
            initFlag.set(true)
        }
    }

    override fun isInitialized(): Boolean {
        return initFlag.get()
    }

    override fun isRecording(): Boolean {
        // Guarded so that this read does not force the recorder to be constructed before init.
        if(!isInitialized()){  return false }
        return recorder.isRecording()
    }

    override fun startRecord() {
        // Forwards 0 as the duration; what 0 means is left to recorder.start.
        startRecord(0)
    }
    override fun startRecord(durationInMillis: Long) {
        // isMicPermissionGranted returns false before init, so this check also serves as the
        // initialization guard.
        if(!isMicPermissionGranted()){
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        // Only reached when the permission check passed.
        recorder.start(durationInMillis)
    }

    override fun pauseRecord() {
        if(!isInitialized()){  return }
        recorder.pause()
    }

    override fun stopRecord() {
        if(!isInitialized()){  return }
        recorder.stop()
    }

    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        // Registrations made before init are silently discarded rather than queued.
        if(!isInitialized()){  return }
        listenerDispatcher.registerRecordDurationListener(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if(!isInitialized()){  return }
        listenerDispatcher.unregisterRecordDurationListener(listener)
    }
    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if(!isInitialized()){  return }
        listenerDispatcher.registerRecordErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if(!isInitialized()){  return }
        listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if(!isInitialized()){  return }
        listenerDispatcher.registerRecordStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if(!isInitialized()){  return }
        listenerDispatcher.unregisterRecordStateListener(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if(!isInitialized()){  return }
        listenerDispatcher.registerRecordUploadListener(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if(!isInitialized()){  return }
        listenerDispatcher.unregisterRecordUploadListener(listener)
    }

    override fun resumeUploadTasks() {
        if(!isInitialized()){  return }
        // Forwards to the recorder's resume; it is not the counterpart of pauseRecord.
        recorder.resume()
    }

    override fun sliceAudioFile() {
        if(!isInitialized()){  return }
        recorder.slice()
    }

    override fun isMicPermissionGranted(): Boolean {
        // Uninitialized is reported as not granted, which blocks startRecord.
        if(!isInitialized()){  return false  }
        return permissionChecker.isGranted()
    }

    override fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Fixed scene 0 is passed on unchanged; how it is interpreted is up to the permission
        // checker.
        requestMicPermission(0, curPage, callback)
    }

    override fun checkMicPermission(@MicPermissionType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Check and request differ only in which checker method they call; both become no-ops
        // before init, and the callback is never invoked in that case.
        if(!isInitialized()){  return  }
        permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    override fun requestMicPermission(@MicPermissionType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if(!isInitialized()){  return }
        permissionChecker.requestMicPermission(scene, curPage, callback)
    }


}
