/*
 * Each segment id doubles as the engine's utterance id, as decimal text, and the progress
 * callbacks turn it back into the id to find that segment's listener. status stays null until the
 * engine reports its init result; play queues, speaks or fails according to it, and onInit drains
 * the queue under the same lock. A listener is removed when its segment ends, so it hears about
 * that segment once.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * Speaks text segments through Android's TextToSpeech, queued in order. Text given before the
 * engine is ready waits for it; if the engine fails to start, each waiting and later segment gets
 * onTTSPlayerError.
 */
class TextToSpeechSynthesizer(context: Context) {
    /**
     * Keyed by segment id; a second play with the same id replaces the first callback.
     */
    private val listeners = ConcurrentHashMap<Int, TtsPlayer.Listener>()
    private val waiting = mutableListOf<Pair<String, Int>>()
    /**
     * Volatile because the engine calls its progress callbacks on its own thread.
     */
    @Volatile private var lifecycle: TtsTaskLifecycleCallback? = null
    private var status: Int? = null
    private val tts: TextToSpeech = TextToSpeech(context.applicationContext) { onInit(it) }

    init {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                lifecycle?.onTaskStart(utteranceId.toInt())
            }

            override fun onDone(utteranceId: String) {
                val id = utteranceId.toInt()
                lifecycle?.onTaskEnd(id)
                // Example: play("Turn left", 7, cb) ends here with onTaskEnd(7), then
                // cb.onNewSegmentComplete(7).
                listeners.remove(id)?.onNewSegmentComplete(id)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {
                val id = utteranceId.toInt()
                lifecycle?.onTaskEnd(id)
                listeners.remove(id)?.onSegmentError(id)
            }

            override fun onStop(utteranceId: String, interrupted: Boolean) {
                val id = utteranceId.toInt()
                lifecycle?.onTaskEnd(id)
                listeners.remove(id)?.onSegmentError(id)
            }
        })
    }

    fun setTaskLifecycleListener(listener: TtsTaskLifecycleCallback?) {
        lifecycle = listener
    }

    /** False when the engine failed to start or refused the text. */
    @Synchronized
    fun play(text: String, segmentID: Int, callback: TtsPlayer.Listener): Boolean {
        listeners[segmentID] = callback
        return when (status) {
            null -> waiting.add(text to segmentID)
            TextToSpeech.SUCCESS -> speak(text, segmentID)
            else -> fail(segmentID)
        }
    }

    /** Drops the segment and stops speaking; TextToSpeech's result code. */
    fun cancel(segmentID: Int): Int {
        // Removed first, so the stop callback that follows finds no listener and reports no error
        // for this segment.
        listeners.remove(segmentID)
        synchronized(this) { waiting.removeAll { it.second == segmentID } }
        // stop() silences the whole engine, not only this segment.
        return tts.stop()
    }

    fun release() {
        listeners.clear()
        // Cleared first, so no segment listener hears about the segments shutdown cuts off.
        tts.shutdown()
    }

    @Synchronized
    private fun onInit(result: Int) {
        // Set and drained under the lock that play takes, so no text can be left waiting once init
        // has run.
        status = result
        waiting.forEach { (text, id) -> if (result == TextToSpeech.SUCCESS) speak(text, id) else fail(id) }
        waiting.clear()
    }

    private fun speak(text: String, segmentID: Int): Boolean {
        // QUEUE_ADD speaks after whatever is already queued, keeping the order of play calls.
        val ok = tts.speak(text, TextToSpeech.QUEUE_ADD, null, segmentID.toString()) == TextToSpeech.SUCCESS
        if (!ok) fail(segmentID)
        return ok
    }

    private fun fail(segmentID: Int): Boolean {
        listeners.remove(segmentID)?.onTTSPlayerError(segmentID)
        return false
    }
}
