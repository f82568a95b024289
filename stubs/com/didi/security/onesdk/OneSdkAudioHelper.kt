// Stand-in for the safety OneSdk's audio helper (the OneSdk security SDK, which records for its own
// checks, is not served): it tracks whether that recording runs, and when it ends tells (once) each
// callback added meanwhile.
package com.didi.security.onesdk

import com.didi.safety.onesdk.OnesdkAudioFinishCallback
import java.util.concurrent.CopyOnWriteArrayList

object OneSdkAudioHelper {
    @Volatile
    private var recording = false
    private val finishCallbacks = CopyOnWriteArrayList<OnesdkAudioFinishCallback>()

    @JvmStatic
    fun isAudioRecording(): Boolean = recording

    @JvmStatic
    fun addAudioFinishCallback(callback: OnesdkAudioFinishCallback) {
        finishCallbacks.add(callback)
    }

    /** The SDK's own recording started. */
    @JvmStatic
    fun onAudioStart() {
        recording = true
    }

    /** The SDK's own recording ended. */
    @JvmStatic
    fun onAudioFinish() {
        recording = false
        val callbacks = finishCallbacks.toList()
        finishCallbacks.removeAll(callbacks)
        callbacks.forEach { it.onAudioFinish() }
    }
}
