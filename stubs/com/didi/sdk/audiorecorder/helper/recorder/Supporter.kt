// Stand-in for the audio-recorder SDK's PCM sharing contract (the recorder device SDK is not
// served): a consumer is fed 16 kHz 16-bit mono PCM chunks while it is registered.
package com.didi.sdk.audiorecorder.helper.recorder

object Supporter {
    /** Where a consumer may pull PCM from on its own (the SDK hands it one on registration). */
    interface Pcm16kProvider

    interface Pcm16kConsumer {
        fun onPcm16kFeed(bytes: ByteArray, length: Int)
        fun setPcm16kProvider(pcm16kProvider: Pcm16kProvider)
    }
}
