/*
 * Tests the voice assistant's speech recognition on PCM fed through the recorder's shared
 * ManagerCallback, with a MockWebServer answering the recognition requests. It also tests the rule
 * that holds trip recording while the security SDK's audio runs. setUp points the ASR URL setting
 * at the server. listen starts a task and feeds audio until the callback queues an outcome string,
 * which the test then compares.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.audiorecorder.ManagerCallback
import com.didi.sdk.business.api.AppSettings
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didi.security.onesdk.OneSdkAudioHelper
import com.peltelin.driver.app.third.audiorecorder.VoiceCollectCheckManager
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTaskImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The voice assistant's recognition over the recorder's shared audio, and the deferral of trip recording. */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    private val server = MockWebServer()
    /**
     * Callback results are queued as strings so the test thread can wait on them with a timeout.
     */
    private val outcomes = LinkedBlockingQueue<String>()
    private val callback = object : IAssistantRecognizeCallback {
        override fun onResult(text: String, hitWord: String?) { outcomes.add("result $text/$hitWord") }
        override fun onError(code: Int, message: String) { outcomes.add("error $code") }
        override fun onCancel() { outcomes.add("cancel") }
    }

    @Before
    fun setUp() {
        server.start()
        AppSettings.set(AssistantRecognizeTaskImpl.ASR_URL_SETTING, server.url("/asr").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun listen(recognizeTime: Int): String {
        val task = VoiceAssistantHelper.createAssistantRecognizeTask(callback)
        // Robot id 7 and the word list reach the request; the null entry is dropped, leaving one
        // word.
        VoiceAssistantHelper.performStartAsr(task, 1L, "o1", 0, recognizeTime, 7, listOf("接单", null))
        return feedUntilOutcome()
    }

    /** Feeds PCM as the recorder would until a task has an outcome. */
    private fun feedUntilOutcome(): String {
        // At most 500 rounds of a 640-byte buffer fed with length 320, each followed by a 20 ms
        // wait, so about 10 seconds before giving up.
        repeat(500) {
            ManagerCallback.getInstance().feed(ByteArray(640) { 1 }, 320)
            outcomes.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return "no outcome"
    }

    @Test
    fun heardAudioIsSentForRecognitionAndTheAnswerReported() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"text":"接单吧","hit":"接单"}"""))
        assertEquals("result 接单吧/接单", listen(200))
        val request = server.takeRequest()
        assertEquals("7", request.requestUrl!!.queryParameter("robot_id"))
        assertEquals("[\"接单\"]", request.requestUrl!!.queryParameter("recognition_list"))
        // The body is made of whole 320-byte chunks, matching the length passed to feed.
        assertTrue(request.bodySize > 0 && request.bodySize % 320 == 0L)

        // An HTTP 503 reports its status as the error code; a 200 reply with errno 12 reports that
        // errno.
        server.enqueue(MockResponse().setResponseCode(503).setBody("{}"))
        assertEquals("error 503", listen(50))
        server.enqueue(MockResponse().setBody("""{"errno":12,"errmsg":"no speech"}"""))
        assertEquals("error 12", listen(50))
    }

    @Test
    fun restartAndCancelStopTheRunningListenAndCancelIsToldOnlyWhenAsked() {
        val task = VoiceAssistantHelper.createAssistantRecognizeTask(callback)
        repeat(2) { server.enqueue(MockResponse().setBody("""{"errno":0,"text":"好"}""")) }
        VoiceAssistantHelper.performStartAsr(task, 1L, "o1", 0, 50, 7, emptyList())
        // Restarting with timestamp 2 stops the first run before it sends, so only one request,
        // stamped 2, reaches the server.
        VoiceAssistantHelper.performStartAsr(task, 2L, "o1", 0, 50, 7, emptyList())   // the first run stops unheard
        assertEquals("result 好/null", feedUntilOutcome())
        VoiceAssistantHelper.performStartAsr(task, 3L, "o1", 0, 10_000, 7, emptyList())
        // Cancelling with true reports onCancel; release afterwards reports nothing within 1.2
        // seconds.
        VoiceAssistantHelper.performCancelTask(task, true)
        assertEquals("cancel", outcomes.poll(1, TimeUnit.SECONDS))
        VoiceAssistantHelper.performRelease(task)
        assertEquals(null, outcomes.poll(1200, TimeUnit.MILLISECONDS))
        assertEquals(1, server.requestCount)
        assertEquals("2", server.takeRequest().requestUrl!!.queryParameter("timestamp"))
    }

    @Test
    fun tripRecordingWaitsWhileTheSafetySdkRecords() {
        // With the control toggle unset, or set while no security-SDK audio runs, recording is not
        // intercepted.
        assertFalse(VoiceCollectCheckManager.voiceCollectIntercept("type_order_status_change"))
        Apollo.update("hhdriver_voice_collect_check_logic_control", true, "g", null)
        try {
            assertFalse(VoiceCollectCheckManager.voiceCollectIntercept("type_order_status_change"))
            // While that audio runs, recording is intercepted and tracked with
            // voice_collect_finished 0; its finish tracks 1.
            OneSdkAudioHelper.onAudioStart()
            assertTrue(VoiceCollectCheckManager.voiceCollectIntercept("type_order_status_change"))
            assertEquals(0, OmegaSDK.trackedEvents().last { it.name == "tech_voice_collect_check" }.attrs["voice_collect_finished"])
            OneSdkAudioHelper.onAudioFinish()
            assertEquals(1, OmegaSDK.trackedEvents().last { it.name == "tech_voice_collect_check" }.attrs["voice_collect_finished"])
        } finally {
            Apollo.reset()
        }
    }
}
