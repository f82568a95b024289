/*
 * Feeds SpeechResManager a resource list through the Apollo toggle it reads, then watches
 * downloads land on disk and status events reach OmegaSDK. Listed models are fetched at init and
 * stored only when their MD5 matches, while the record with mode 2 is fetched only when first
 * asked for. The test passes false as the getters' second argument to poll for a file without
 * asking for a fetch.
 */
package com.didi.speech.res

import com.didi.sdk.business.testutil.LocalServer
import com.didi.speech.res.consts.SpeechResType
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import java.io.File
import java.security.MessageDigest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpeechResManagerTest {

    /**
     * Fails the test unless LocalServer.waitUntil reports the condition true within the 10 000
     * limit.
     */
    private fun waitFor(condition: () -> Boolean) = assertTrue(LocalServer.waitUntil(10_000, condition))

    @Test
    fun listedModelsAreFetchedCheckedAndStoredLazyOnesOnDemand() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Each reply echoes its path, so the body and digest of every model are known in
            // advance.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("model ${request.path}")
        }
        // Lowercase hex MD5 of the /tts body, matching the first record so that model is accepted.
        val md5 = MessageDigest.getInstance("MD5").digest("model /tts".toByteArray()).joinToString("") { "%02x".format(it) }
        val list = """[{"resType":"tts_new","version":2,"url":"${server.url("/tts")}","md5":"$md5"},
            {"resType":"tts_hts","version":1,"url":"${server.url("/hts")}","md5":"00"},
            {"resType":"assistant_wakeup","version":1,"url":"${server.url("/wake")}","mode":2}]"""
        Apollo.update("Android_detect_res_download", true, "g", mapOf("resList" to list))
        val manager = SpeechResManager.instance
        manager.init(RuntimeEnvironment.getApplication())   // as at the app's start

        waitFor { File(manager.getTTSRes(SpeechResType.RES_TTS_MODEL_NEW, false).path).exists() }
        val tts = manager.getTTSRes(SpeechResType.RES_TTS_MODEL_NEW)
        assertEquals("model /tts", File(tts.path).readText())
        // Collects, in order, the download_status values reported for one resource type.
        val status = { type: String ->
            OmegaSDK.trackedEvents().filter { it.name == "tech_speech_res_download_status" && it.attrs["res_type"] == type }
                .map { it.attrs["download_status"] }
        }
        waitFor { status("tts_hts").size == 2 }
        assertEquals(listOf(0, 2), status("tts_hts"))   // MD5 mismatch: not stored
        assertFalse(File(manager.getTTSRes("tts_hts", false).path).exists())

        val wake = manager.getAssistantRes(SpeechResType.RES_ASSISTANT_WAKEUP)   // lazy: fetched now
        waitFor { File(manager.getAssistantRes(SpeechResType.RES_ASSISTANT_WAKEUP, false).path).exists() }
        // The result handed back by the fetching call points to a path that has no file even after
        // the download, so callers look it up again.
        assertFalse(File(wake.path).exists())
        // 0 then 1 for the accepted model, against 0 then 2 for the rejected one.
        assertEquals(listOf(0, 1), status("tts_new"))
        // Three requests: each model is fetched once, the lazy one only after being asked for.
        assertEquals(3, server.requestCount)
        Apollo.reset()
        server.shutdown()
    }
}
