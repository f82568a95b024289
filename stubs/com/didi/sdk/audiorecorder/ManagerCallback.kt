// Stand-in for the audio-recorder SDK's manager (the recorder device SDK is not served): keeps the
// registered PCM consumers and hands each chunk the recorder produces ([feed]) to all of them.
package com.didi.sdk.audiorecorder

import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import java.util.concurrent.CopyOnWriteArraySet

class ManagerCallback private constructor() : Supporter.Pcm16kProvider {
    private val consumers = CopyOnWriteArraySet<Supporter.Pcm16kConsumer>()

    /** Whether this device's recorder shares 16 kHz PCM. */
    val isSupported: Boolean get() = true

    fun addConsumer(consumer: Supporter.Pcm16kConsumer) {
        if (consumers.add(consumer)) consumer.setPcm16kProvider(this)
    }

    fun removeConsumer(consumer: Supporter.Pcm16kConsumer) {
        consumers.remove(consumer)
    }

    /** One chunk of recorded PCM, copied to each consumer. */
    fun feed(bytes: ByteArray, length: Int) {
        consumers.forEach { it.onPcm16kFeed(bytes.copyOf(length), length) }
    }

    companion object {
        private val theInstance = ManagerCallback()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
