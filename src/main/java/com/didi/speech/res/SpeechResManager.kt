/*
 * Provides a single shared instance that looks up TTS and assistant resources from ResStore and
 * asks DownloadManager to download any resource whose file is missing. init must run before any
 * lookup: it keeps the application context, turns on debug logging, initialises ResStore and then
 * DownloadManager, and finally runs DownloadManager's check.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.DownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.store.TTSRes
import com.didi.speech.res.utils.LogUtils
import java.io.File

class SpeechResManager private constructor() {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
        LogUtils.setDebug(true)
        ResStore.instance.init(context)
        LogUtils.d("speech res init")
        DownloadManager.instance.init(context)
        DownloadManager.instance.check()
    }

    /**
     * Returns ResStore's record whether or not its file exists; with needDownload false, a missing
     * file starts no download, and each call logs how long it took.
     */
    fun getTTSRes(resType: String, needDownload: Boolean = true): TTSRes {
        val time1 = System.currentTimeMillis()
        val res = ResStore.instance.getTTSRes(resType)

        if (!File(res.path).exists() && needDownload) { // 如果资源文件不存在
            DownloadManager.instance.download(resType)
        }
        val time2 = System.currentTimeMillis()
        LogUtils.d("$resType: get tts res cost:${time2 - time1}")
        return res
    }

    /**
     * Follows the same lookup-then-download steps as getTTSRes, but for assistant resources,
     * passing the same resType string to the download.
     */
    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val time1 = System.currentTimeMillis()
        val res = ResStore.instance.getAssistantRes(resType)
        if (!File(res.path).exists() && needDownload) { // 如果资源文件不存在
            DownloadManager.instance.download(resType)
        }
        val time2 = System.currentTimeMillis()
        LogUtils.d("$resType: get assistant res cost:${time2 - time1}")
        return res
    }

    companion object {
        val instance: SpeechResManager by lazy { SpeechResManager() }
    }
}
