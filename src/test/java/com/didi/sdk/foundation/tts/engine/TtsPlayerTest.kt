/*
 * Drives TtsPlayer over Android TextToSpeech in Robolectric. Text played before the engine is
 * ready is kept and spoken once init reports success. Callbacks then arrive as task start, task
 * end and segment complete. Cancelling stops the engine and still gives start and end, but no
 * complete or error; release shuts the engine down.
 */
package com.didi.sdk.foundation.tts.engine

import android.speech.tts.TextToSpeech
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class TtsPlayerTest {
    @Test
    fun textWaitsForTheEngineThenIsSpoken_aCancelledSegmentGetsNoCallback() {
        val events = mutableListOf<String>()
        val segments = object : TtsPlayer.Listener {
            override fun onTTSPlayerError(segmentID: Int) { events += "error:$segmentID" }
            override fun onNewSegmentComplete(segmentID: Int) { events += "complete:$segmentID" }
            override fun onSegmentError(segmentID: Int) { events += "segmentError:$segmentID" }
        }
        TtsPlayer.init(RuntimeEnvironment.getApplication())
        TtsPlayer.setTaskLifecycleListener(object : TtsTaskLifecycleCallback {
            override fun onTaskStart(segmentID: Int) { events += "start:$segmentID" }
            override fun onTaskEnd(segmentID: Int) { events += "end:$segmentID" }
        })
        // play returns true even though the engine has not finished initialising.
        assertTrue(TtsPlayer.play("前方路口右转", 1, segments))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test reports init success by hand; that is when the held text is spoken.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("前方路口右转", tts.lastSpokenText)
        // Callbacks are posted to the main looper and only run once it is idled.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("start:1", "end:1", "complete:1"), events)

        events.clear()
        assertTrue(TtsPlayer.play("到达目的地", 2, segments))
        // cancel returns SUCCESS and stops the engine.
        assertEquals(TextToSpeech.SUCCESS, TtsPlayer.cancel(2))
        assertTrue(tts.isStopped)
        ShadowLooper.idleMainLooper()
        // The cancelled segment gets its task start and end but no completion or error.
        assertEquals(listOf("start:2", "end:2"), events)
        TtsPlayer.release()
        // release shuts the engine down.
        assertTrue(tts.isShutdown)
    }
}
