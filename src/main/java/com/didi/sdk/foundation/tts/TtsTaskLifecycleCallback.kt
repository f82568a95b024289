/*
 * Both calls get the segment id that the text was played with.
 */
package com.didi.sdk.foundation.tts

/** Told when a spoken segment begins and when it ends (done, failed or cancelled). */
interface TtsTaskLifecycleCallback {
    fun onTaskStart(segmentID: Int)
    fun onTaskEnd(segmentID: Int)
}
