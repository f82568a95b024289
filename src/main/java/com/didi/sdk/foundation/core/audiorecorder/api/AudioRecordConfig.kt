package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * What is recorded: 16-bit mono PCM at [sampleRateInHz]; a slice is closed (and uploaded) after
 * [sliceDurationInMillis] of audio, or on sliceAudioFile(); slices are kept under [dirName] in the
 * app's files folder.
 */
data class AudioRecordConfig(
    val sampleRateInHz: Int = 16000,
    val sliceDurationInMillis: Long = 5 * 60 * 1000L,
    val dirName: String = "audio_record"
)
