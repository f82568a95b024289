/*
 * Queues 16 kHz PCM chunks pushed by the recorder manager so a reader can pull them one at a time.
 * start() clears the queue, sets the started flag and registers as a consumer. stop() undoes this
 * and empties the queue. getFrame() hands out chunks only while started, so calls must follow that
 * start and stop order.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.ManagerCallback
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.ErrorReporter
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @Description 录音机缓存
 */
class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {
    private val mCache = LinkedBlockingDeque<ByteArray>()
    private val mStartedFlag = AtomicBoolean(false)

    companion object {
        fun create(): RecordDataBuffer? {
            return if (ManagerCallback.getInstance().isSupported) {
                RecordDataBuffer()
            } else {
                null
            }
        }
    }

    fun getFrame(): ByteArray? {
        return if (mStartedFlag.get()) {
            try {
                // Blocks for up to one second waiting for a chunk and returns null on timeout or
                // interruption, so a null frame does not mean the source has stopped.
                mCache.poll(1000L, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // The whole array is queued and length is ignored. The deque has no size bound, so chunks
        // pile up if nobody polls.
        mCache.add(bytes)
    }

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {
        // 占位
    }

    fun start() {
        if (mStartedFlag.get()) {
            return
        }
        // Drops leftover chunks so a new session starts with an empty queue.
        mCache.clear()
        ErrorReporter.getInstance().log(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer start")
        mStartedFlag.set(true)
        ManagerCallback.getInstance().addConsumer(this)
    }

    fun stop() {
        if (!mStartedFlag.get()) {
            return
        }
        ErrorReporter.getInstance().log(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer stop")
        mStartedFlag.set(false)
        ManagerCallback.getInstance().removeConsumer(this)
        mCache.clear()
    }
}
