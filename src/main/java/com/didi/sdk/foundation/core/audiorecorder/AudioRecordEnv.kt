/*
 * Holds the recording service's shared dependencies in one object that its parts read. setup()
 * replaces all of them at once. Until then the lateinit properties throw on read, while logger,
 * recordConfig, context and isDebugMode have defaults. context and isDebugMode go through
 * providers on every read, so they follow the host's current values.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate

/** What the recording service's parts share, set by each init of the service. */
object AudioRecordEnv {
    /**
     * Until setup() runs, context reads null and isDebugMode reads false.
     */
    private var contextProvider: () -> Context? = { null }
    private var debugModeProvider: () -> Boolean = { false }

    /** Logs to logcat until the service is set up. */
    var logger: BizLogger = BizLoggerDelegate { null }
        private set
    /**
     * Reading this or any other lateinit property here before setup() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: BizEventTrackerDelegate
        private set
    lateinit var listenerDispatcher: AudioRecordListenerDispatcher
        private set
    /**
     * A default-built config until setup() supplies one.
     */
    var recordConfig: AudioRecordConfig = AudioRecordConfig()
        private set
    lateinit var passportManager: BizPassportManagerDelegate
        private set
    lateinit var orderServingManager: BizOrderServingManagerDelegate
        private set
    lateinit var uploader: BizAudioUploaderDelegate
        private set

    val context: Context? get() = contextProvider()
    val isDebugMode: Boolean get() = debugModeProvider()

    /**
     * Each call replaces every dependency, including the providers, so later reads see only the
     * newest set.
     */
    fun setup(
        contextProvider: () -> Context?,
        isDebugMode: () -> Boolean,
        logger: BizLogger,
        eventTrackerDelegate: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        audioRecorderConfig: AudioRecordConfig,
        passportManagerDelegate: BizPassportManagerDelegate,
        orderServingManagerDelegate: BizOrderServingManagerDelegate,
        uploaderDelegate: BizAudioUploaderDelegate
    ) {
        this.contextProvider = contextProvider
        this.debugModeProvider = isDebugMode
        this.logger = logger
        this.eventTracker = eventTrackerDelegate
        this.listenerDispatcher = listenerDispatcher
        this.recordConfig = audioRecorderConfig
        this.passportManager = passportManagerDelegate
        this.orderServingManager = orderServingManagerDelegate
        this.uploader = uploaderDelegate
    }
}
