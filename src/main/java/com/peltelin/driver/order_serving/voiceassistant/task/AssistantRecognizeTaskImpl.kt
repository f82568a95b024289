/*
 * Runs one recognition at a time on a fresh worker thread per start. The worker records frames
 * until the deadline or until it is superseded, then sends them as one POST with query parameters
 * to the configured URL and reports the answer. The worker field doubles as the cancel token:
 * cancel and each new start replace it, and a run checks it after recording and again before
 * reporting. release is the same as a silent cancel.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.ErrorReporter
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.concurrent.thread

/**
 * The assistant's wake-up recognition: records from the recorder's shared PCM for the given time,
 * then posts the audio to the recognition server (setting [ASR_URL_SETTING]), which answers
 * {"errno":0,"text":...,"hit":...}. One recognition runs at a time; the callback runs on the
 * task's thread.
 */
class AssistantRecognizeTaskImpl(private val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {

    /** The thread of the current run; a run whose thread is no longer this one stops and reports nothing. */
    @Volatile
    private var worker: Thread? = null

    /**
     * False only on the thread of the latest run; any superseded worker, or any other thread,
     * reads true.
     */
    private val stopped get() = worker !== Thread.currentThread()

    /**
     * Returns this task itself; nothing is configured.
     */
    fun build(): IAssistantRecognizeTask = this

    override fun startAsr(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        // Any earlier run is superseded silently before the new one is set up.
        cancel(false)
        val source = VoiceAssistantHelper.createAudioSource()
        if (source == null) {
            // Reported on the caller's thread, before any worker exists.
            callback.onError(ERROR_NO_AUDIO, "the recorder shares no audio")
            return
        }
        // Created unstarted so that worker is assigned before the thread runs; otherwise the run
        // could find itself stopped and quit at once.
        val run = thread(start = false, name = "assistant-asr") {
            val pcm = ByteArrayOutputStream()
            source.start()
            try {
                // Deadline in nanoTime units: recognizeTime 5000 gives 5,000,000,000 ns, and the
                // Long factor keeps the product from overflowing Int.
                val end = System.nanoTime() + recognizeTime * 1_000_000L
                // Loops until cancelled or past the deadline; a null frame adds nothing and the
                // loop simply asks again.
                while (!stopped && System.nanoTime() < end) source.fetchPcm16kVoiceFrame()?.let { pcm.write(it) }
            } finally {
                // The source is stopped even if fetching a frame throws.
                source.stop()
            }
            // A run cancelled while recording sends nothing.
            if (stopped) return@thread
            // The URL is read from AppSettings on every run. Null phrases are dropped and the rest
            // sent as a JSON array string, so ["hi", null] becomes ["hi"].
            val url = AppSettings.get(ASR_URL_SETTING).toHttpUrl().newBuilder()
                .addQueryParameter("timestamp", timestamp.toString())
                .addQueryParameter("process_id", processId.orEmpty())
                .addQueryParameter("priority", priority.toString())
                .addQueryParameter("robot_id", robotId.toString())
                .addQueryParameter("recognition_list", JSONArray(recognitionList.orEmpty().filterNotNull()).toString())
                .build()
            // The whole recording goes as the raw body, labelled as 16 kHz mono 16-bit linear PCM.
            recognize(Request.Builder().url(url).post(pcm.toByteArray().toRequestBody(PCM)).build())
        }
        worker = run
        run.start()
    }

    private fun recognize(request: Request) {
        try {
            // The whole body is read; a missing or empty body becomes "", which JSONObject rejects
            // with JSONException.
            client.newCall(request).execute().use { response ->
                val json = JSONObject(response.body?.string().orEmpty())
                // Checked after the blocking call, so a run cancelled during the request stays
                // silent.
                if (stopped) return
                // A missing errno counts as -1, an error.
                val errno = json.optInt("errno", -1)
                if (!response.isSuccessful || errno != 0) {
                    // On an HTTP failure the status is reported, such as 500; on HTTP success with
                    // errno 3, code 3 is reported. A missing errmsg gives an empty string.
                    callback.onError(if (response.isSuccessful) errno else response.code, json.optString("errmsg"))
                } else {
                    // An empty or missing hit becomes null, meaning no phrase matched.
                    callback.onResult(json.optString("text"), json.optString("hit").ifEmpty { null })
                }
            }
        } catch (e: IOException) {
            ErrorReporter.getInstance().log(VoiceAssistantHelper.TAG, "asr failed: $e")
            // Network failures are always logged, but reported only when the run is still current.
            if (!stopped) callback.onError(ERROR_NETWORK, e.toString())
        } catch (e: JSONException) {
            // An unreadable answer is reported with the same ERROR_NETWORK code.
            if (!stopped) callback.onError(ERROR_NETWORK, "unreadable answer: ${e.message}")
        }
    }

    override fun cancel(needCallback: Boolean) {
        // Liveness is read before worker is cleared; a live run then finds itself stopped at its
        // next check.
        val running = worker?.isAlive == true
        worker = null
        // onCancel runs on the caller's thread, and only when a callback was asked for and a run
        // was still alive.
        if (needCallback && running) callback.onCancel()
    }

    override fun release() = cancel(false)

    companion object {
        const val ASR_URL_SETTING = "voice_assistant_asr_url"
        const val ERROR_NO_AUDIO = -1
        const val ERROR_NETWORK = -2
        private val PCM = "audio/L16; rate=16000; channels=1".toMediaType()
        // One OkHttpClient shared by all tasks and built on first use; Kotlin's lazy is
        // synchronized by default.
        private val client by lazy { OkHttpClient() }
    }
}
