/*
 * Plays message voice as text-to-speech tasks through the shared TTService and checks the events
 * that come back. The engine-side TtsListener receives each audio chunk and blocks on a latch
 * inside the first chunk. This keeps the first task playing while a second, higher-priority task
 * is queued and then cancelled. Once the latch is released, only the first task's stop and
 * complete events may appear.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {
    @Test
    fun messageVoicePlaysAsATtsTask_aCancelledWaitingTaskNeverPlays() {
        // The queue blocks, so assertions wait with a timeout for callbacks that arrive from the
        // playing side; each entry carries its task id.
        val events = LinkedBlockingQueue<String>()
        // Chunk lengths are appended by the playback callback while the test thread reads the
        // list.
        val chunks = CopyOnWriteArrayList<Int>()
        // Holding the first chunk keeps the dmc task mid-playback; the 5-second cap stops a lost
        // countDown from hanging the run.
        val firstChunkHeld = CountDownLatch(1)
        val playing = object : TtsService.TtsListener {
            override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) { chunks += len; firstChunkHeld.await(5, SECONDS) }
            override fun onTtsStop(taskId: Int) { events += "stop:$taskId" }
        }
        val listener = object : TTServiceProvider.Listener {
            override fun onStart(taskId: Int) { events += "start:$taskId" }
            override fun onComplete(taskId: Int) { events += "complete:$taskId" }
            override fun onError(taskId: Int) { events += "error:$taskId" }
        }
        // The listener sits on a process-wide singleton, so the finally block must remove it or it
        // would see later tests' audio.
        TTService.getInstance().registerListener(playing)
        try {
            val dmc = SpiDepsApi.playTtsFromDmc(ByteArray(4000), TTServiceProvider.PRIORITY_NORMAL, listener, "m1", null)
            // Waiting for start proves the first task owns playback before the second is queued.
            assertEquals("start:$dmc", events.poll(5, SECONDS))
            val trip = SpiDepsApi.playTtsFromTrip(ByteArray(10), TTServiceProvider.PRIORITY_HIGH, listener, "m2", "{}")
            // The trip task is cancelled while it still waits behind the held task, so it must
            // never start even though its priority is higher.
            SpiDepsApi.cancelTtsTask(trip)
            firstChunkHeld.countDown()
            assertEquals(listOf("stop:$dmc", "complete:$dmc"), listOf(events.poll(5, SECONDS), events.poll(5, SECONDS)))
            // A 300 ms quiet window shows the cancelled task produced no start, error or complete.
            assertNull(events.poll(300, MILLISECONDS))
            // The 4000 bytes arrive as a 3200-byte chunk followed by the remaining 800 (4000 =
            // 3200 + 800).
            assertEquals(listOf(3200, 800), chunks)
        } finally {
            TTService.getInstance().unregisterListener(playing)
        }
    }
}
