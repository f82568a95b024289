/*
 * A pull-style audio source: the caller starts it, polls frames until done, then stops it;
 * AssistantRecognizeTaskImpl stops it in a finally block.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Where a recognition task reads its audio: 16 kHz PCM frames between start and stop. */
interface IVoiceDataSource {
    fun start()
    fun stop()

    /** The next frame, or null when none came in time (or the source is stopped). */
    fun fetchPcm16kVoiceFrame(): ByteArray?
}
