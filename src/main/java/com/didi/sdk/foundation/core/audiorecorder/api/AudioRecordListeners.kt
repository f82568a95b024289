/*
 * Callback types the recording service reports through, and the constants their Int arguments
 * take. The state, duration, error and upload listeners are added and removed through the service
 * provider. A permission callback hears whether a check or a request ended in a grant or a
 * refusal.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.annotation.IntDef
import java.io.File

interface AudioRecordStateListener {
    /** [state] is one of the STATE_ constants. */
    fun onStateChanged(state: Int)

    /**
     * Pausing keeps the open slice and the running duration. After STATE_STOPPED, the next
     * recording starts a new slice and counts its duration from zero.
     */
    companion object {
        const val STATE_STOPPED = 0
        const val STATE_RECORDING = 1
        const val STATE_PAUSED = 2
    }
}

interface AudioRecordDurationListener {
    /** Milliseconds recorded so far in this recording, told once per second of audio. */
    fun onDurationChanged(durationInMillis: Long)
}

interface AudioRecordErrorListener {
    /**
     * [code] is one of the ERROR_ constants below.
     */
    fun onError(code: Int, message: String)

    companion object {
        // Sent when the recorder cannot be created, or when a read from it fails; either one
        // prevents or ends the recording.
        const val ERROR_MIC_UNAVAILABLE = 1
        // Sent when writing a slice fails, which also stops the recording.
        const val ERROR_FILE = 2
    }
}

interface AudioRecordUploadListener {
    /**
     * A false [success] leaves the file in the slice folder, so a later resume of uploads can send
     * it again. A true one comes after the file's delete was called.
     */
    fun onUploadResult(file: File, success: Boolean)
}

interface MicPermissionCheckCallback {
    fun onGranted()
    fun onDenied()
}

/** The situation in which the microphone permission is asked for; it picks the tip text. */
@IntDef(
    MicPermissionType.DEFAULT,
    MicPermissionType.START_OFF,
    MicPermissionType.AUTO_END_OFF,
    MicPermissionType.TRIP_CHECK
)
/**
 * SOURCE retention keeps the annotation for compile-time and lint checks of the Int argument only;
 * it is not kept in the compiled classes.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MicPermissionType {
    companion object {
        const val DEFAULT = 0
        const val START_OFF = 1
        const val AUTO_END_OFF = 2
        const val TRIP_CHECK = 3
    }
}
