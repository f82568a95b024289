/*
 * Adapts a RecordDataBuffer to IVoiceDataSource. create() returns a source only when a buffer can
 * be made, and start, stop and frame fetches are passed on to that buffer.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 * @Description 录音机数据源
 */
class DefaultAudioSource private constructor() : IVoiceDataSource {
    companion object {
        /**
         * Returns null whenever RecordDataBuffer.create() does, so callers must handle a missing
         * source.
         */
        fun create(): com.peltelin.driver.order_serving.voiceassistant.DefaultAudioSource? {
            return RecordDataBuffer.create()?.let {
                val source = com.peltelin.driver.order_serving.voiceassistant.DefaultAudioSource()
                source.mVoiceBuffer = it
                source
            }
        }
    }

    private var mVoiceBuffer: RecordDataBuffer? = null

    override fun start() {
        mVoiceBuffer?.start()
    }

    override fun stop() {
        mVoiceBuffer?.stop()
    }

    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return mVoiceBuffer?.getFrame()
    }
}
