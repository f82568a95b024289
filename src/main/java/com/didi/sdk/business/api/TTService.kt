/*
 * Plays queued PCM voice on one daemon worker thread. The worker blocks on a priority queue, takes
 * the best task and plays it to the end before taking the next. playTts only enqueues and returns
 * an id at once. play writes the audio to an AudioTrack in chunks, handing each chunk to every
 * TtsListener before writing it. cancelTtsTask removes a waiting task or marks the playing one,
 * which the chunk loop checks between writes.
 */
package com.didi.sdk.business.api

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Plays message voice one task at a time, highest priority first (in order within a priority).
 * The audio being played is told to TTS listeners (the recorder's echo reference) chunk by chunk.
 */
class TTService private constructor() : TtsService {

    private class Task(val id: Int, val data: ByteArray, val priority: Int, val order: Long,
                       val listener: TTServiceProvider.Listener, val msgId: String, val extInfo: String?)

    private val ids = AtomicInteger()
    private val order = AtomicLong()
    /**
     * Ordered by priority descending, then by enqueue order ascending. A PRIORITY_HIGH task queued
     * after two PRIORITY_LOW ones still plays first, and two NORMAL tasks play in the order they
     * were queued.
     */
    private val queue = PriorityBlockingQueue<Task>(8, compareByDescending<Task> { it.priority }.thenBy { it.order })
    private val ttsListeners = CopyOnWriteArraySet<TtsService.TtsListener>()
    @Volatile private var playing: Task? = null
    /**
     * Holds the id of the playing task to stop. -1 matches no task, because ids start at 1.
     */
    @Volatile private var cancelled = -1
    /**
     * Started in the constructor, so the first getInstance starts the thread. As a daemon, it does
     * not keep the process alive.
     */
    private val worker = Thread({ while (true) play(queue.take()) }, "tts-player").apply { isDaemon = true; start() }

    /** Queues [voiceData] and returns its task id. */
    fun playTts(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener,
                msgId: String, extInfo: String?): Int {
        val task = Task(ids.incrementAndGet(), voiceData, priority, order.incrementAndGet(), listener, msgId, extInfo)
        queue.add(task)
        return task.id
    }

    /** Drops a waiting task, or stops the one playing. */
    fun cancelTtsTask(taskId: Int) {
        queue.removeIf { it.id == taskId }
        if (playing?.id == taskId) cancelled = taskId
    }

    override fun registerListener(listener: TtsService.TtsListener) { ttsListeners.add(listener) }

    override fun unregisterListener(listener: TtsService.TtsListener) { ttsListeners.remove(listener) }

    private fun play(task: Task) {
        playing = task
        task.listener.onStart(task.id)
        val ok = runCatching {
            val track = AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, CHUNK.coerceAtLeast(AudioTrack.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)), AudioTrack.MODE_STREAM)
            try {
                track.play()
                var offset = 0
                // Cancellation is checked only between chunks. Each chunk is 3200 bytes; at 16000
                // samples per second of 2 bytes each, that is 100 ms of audio.
                while (offset < task.data.size && cancelled != task.id) {
                    val len = minOf(CHUNK, task.data.size - offset)
                    val chunk = task.data.copyOfRange(offset, offset + len)
                    ttsListeners.forEach { it.onTtsStart(task.id, chunk, len) }
                    // A negative write result is an error code. Throwing sends the task to
                    // onError, after the track has been released.
                    if (track.write(chunk, 0, len) < 0) throw IllegalStateException("audio write failed")
                    offset += len
                }
                track.stop()
            } finally {
                track.release()
            }
        }.isSuccess
        ttsListeners.forEach { it.onTtsStop(task.id) }
        playing = null
        // A cancelled task ends in onError, the same as a failed one.
        if (ok && cancelled != task.id) task.listener.onComplete(task.id) else task.listener.onError(task.id)
    }

    companion object {
        private const val SAMPLE_RATE = 16000
        private const val CHUNK = 3200

        private val INSTANCE by lazy { TTService() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
