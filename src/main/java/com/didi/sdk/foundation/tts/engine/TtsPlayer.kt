/*
 * Keeps one speech synthesizer for the whole process, creates it on the first play, and passes
 * play, cancel and release calls to it. init must run before the first play, because play builds
 * the engine from the stored context. The lifecycle listener is kept in a field so that an engine
 * created later still gets it.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

object TtsPlayer {
    private lateinit var mContext: Context
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: TtsTaskLifecycleCallback? = null

    @Synchronized
    fun init(context: Context) {
        // Storing the application context instead of the caller's keeps an activity from being
        // held for the object's lifetime.
        mContext = context.applicationContext
    }

    fun play(text: String, segmentID: Int, callback: Listener): Boolean {
        var engine = mSpeechEngine
        if (engine == null) {
            // The engine is created on first use and gets the current lifecycle listener
            engine = TextToSpeechSynthesizer(mContext)
            engine.setTaskLifecycleListener(mListener)
            mSpeechEngine = engine
        }
        return engine.play(text, segmentID, callback)
    }

    interface Listener {
        fun onTTSPlayerError(segmentID: Int)
        fun onNewSegmentComplete(segmentID: Int)
        fun onSegmentError(segmentID: Int)
    }

    // Failures are swallowed and reported as null
    fun cancel(segmentID: Int): Int? {
        return try {
            // If no engine has been created yet, the ?. call also gives null, so this case looks
            // the same as a caught failure.
            mSpeechEngine?.cancel(segmentID)
        } catch (e: Throwable) {
            null
        }
    }

    fun release(): Unit? {
        return try {
            mSpeechEngine?.release()
        } catch (e: Throwable) {
            null
        }
    }

    fun setTaskLifecycleListener(listener: TtsTaskLifecycleCallback?) {
        mListener = listener
        mSpeechEngine?.setTaskLifecycleListener(listener)
    }

}
