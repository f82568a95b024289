/*
 * Decides which listed resources need fetching by comparing their version with ResStore's, then
 * runs each fetch on one worker thread. The running set keeps a type from being queued twice until
 * its fetch ends. A fetch streams the URL to a .part file in the cache, checks the MD5 and lets
 * ResStore install it; the part file is always deleted afterward. init must run first.
 */
package com.didi.speech.res.download

import android.content.Context
import com.didi.drn.download.pkg.utils.MD5Utils
import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.consts.SpeechResMode
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.track.SpeechResTrack
import com.didi.speech.res.utils.LogUtils
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Fetches the resources of the remote download list one at a time, checks their MD5 and hands
 * them to [ResStore]. Each outcome is tracked: [STATUS_START], [STATUS_SUCCESS], [STATUS_FAIL].
 */
class DownloadManager private constructor() {
    private lateinit var cacheDir: File
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Types queued or downloading; synchronized because callers and the worker both change it.
     */
    private val running = Collections.synchronizedSet(HashSet<String>())

    fun init(context: Context) {
        cacheDir = File(context.cacheDir, "speech_res")
    }

    /** Fetches every listed resource that is newer than the stored one, lazy ones aside. */
    fun check() {
        if (!SpeechResConfig.allow()) return
        SpeechResConfig.getDownloadResList()
            .filter { it.mode != SpeechResMode.MODE_LAZY && it.version > ResStore.instance.version(it.resType) }
            .forEach { enqueue(it) }
    }

    /** Fetches the listed version of [resType] unless it is stored or on its way. */
    fun download(resType: String) {
        if (!SpeechResConfig.allow()) return
        // No mode filter here, so this is how a lazy entry gets fetched.
        SpeechResConfig.getDownloadResList()
            .firstOrNull { it.resType == resType && it.version > ResStore.instance.version(resType) }
            ?.let { enqueue(it) }
    }

    private fun enqueue(model: DownloadModel) {
        // A type already in the set is dropped, so two calls for "tts" make one fetch.
        if (!running.add(model.resType)) return
        executor.execute {
            try {
                fetch(model)
            } finally {
                // Freed even on failure, so the type can be asked for again.
                running.remove(model.resType)
            }
        }
    }

    private fun fetch(model: DownloadModel) {
        SpeechResTrack.trackDownloadStatus(model.resType, model.version, STATUS_START)
        val part = File(cacheDir, "${model.resType}-${model.version}.part")
        try {
            cacheDir.mkdirs()
            val connection = URL(model.url).openConnection() as HttpURLConnection
            try {
                // Any status but 200 counts as a failure.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${connection.responseCode}")
                connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            // An empty md5 skips the check; the hex comparison ignores case.
            if (model.md5.isNotEmpty() && !model.md5.equals(MD5Utils.calculateMD5(part), ignoreCase = true)) throw IOException("md5 mismatch")
            ResStore.instance.install(model.resType, model.version, part)
            LogUtils.d("${model.resType} v${model.version} stored")
            SpeechResTrack.trackDownloadStatus(model.resType, model.version, STATUS_SUCCESS)
        } catch (e: Exception) {
            LogUtils.e("DownloadManager", "${model.resType} download failed", e)
            SpeechResTrack.trackDownloadStatus(model.resType, model.version, STATUS_FAIL)
        } finally {
            // After a successful install the part file has been moved, so this only cleans up
            // after failures.
            part.delete()
        }
    }

    companion object {
        const val STATUS_START = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAIL = 2

        val instance: DownloadManager by lazy { DownloadManager() }
    }
}
