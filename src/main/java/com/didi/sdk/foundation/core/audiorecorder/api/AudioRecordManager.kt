/*
 * Lazily built singleton that holds whatever service the loader found on the first getInstance.
 * isRecording answers false whenever no service was found.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The app's one handle on the audio-recording service (found once through the service loader);
 * it does nothing until AudioRecorderInitHelper has set the service up.
 */
class AudioRecordManager private constructor() {
    val service: AudioRecordServiceProvider? = ServiceLoader.load(AudioRecordServiceProvider::class.java).first()

    fun isRecording(): Boolean = service?.isRecording() == true

    companion object {
        private val theInstance by lazy { AudioRecordManager() }

        @JvmStatic
        fun getInstance() = theInstance
    }
}
