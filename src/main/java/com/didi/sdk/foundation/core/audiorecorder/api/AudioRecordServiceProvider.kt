/*
 * Contract for an implementation the service loader finds. It is inited with both configs, then
 * starts, pauses and stops a recording. It reports state, duration, errors and uploads to
 * registered listeners, and checks or asks for the microphone permission in a given scene.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/**
 * The audio-recording service, found through the service loader. Nothing works before init; a
 * recording starts only with the microphone permission.
 */
interface AudioRecordServiceProvider {
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)
    fun isInitialized(): Boolean
    fun isRecording(): Boolean
    fun startRecord()

    /** A duration above 0 stops the recording after that many milliseconds. */
    fun startRecord(durationInMillis: Long)
    fun pauseRecord()
    fun stopRecord()
    fun registerRecordDurationListener(listener: AudioRecordDurationListener)
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)
    fun registerRecordErrorListener(listener: AudioRecordErrorListener)
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)
    fun registerRecordStateListener(listener: AudioRecordStateListener)
    fun unregisterRecordStateListener(listener: AudioRecordStateListener)
    fun registerRecordUploadListener(listener: AudioRecordUploadListener)
    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)

    /** Uploads again the slices whose upload has not succeeded yet. */
    fun resumeUploadTasks()

    /** Closes the current slice (it is uploaded) and goes on recording into a new one. */
    fun sliceAudioFile()
    fun isMicPermissionGranted(): Boolean
    fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    /**
     * The callback may be null; a refusal still shows the scene's tip.
     */
    fun checkMicPermission(@MicPermissionType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    fun requestMicPermission(@MicPermissionType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
