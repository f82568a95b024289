/*
 * Reads a feature switch, a tracking flag and a resource download list from the config group named
 * by SPEECH_RES_CONFIG, all through SpeechConfigUtil. The download list is a JSON string. It falls
 * back to SpeechResDefaultConfig and is parsed with Gson into DownloadModel objects.
 */
package com.didi.speech.res.config

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.didi.speech.res.utils.LogUtils
import com.didi.speech.res.utils.SpeechConfigUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SpeechResConfig {

    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"

    private const val KEY_ENABLE_TRACK = "resEnableTrack"
    private const val KEY_RES_LIST = "resList"

    fun allow(): Boolean {
        return SpeechConfigUtil.allow(SPEECH_RES_CONFIG)
    }

    fun enableTrack(): Boolean {
        // Only the value 1 enables tracking. 1 is also the value passed as the default.
        return SpeechConfigUtil.getParam(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) == 1
    }

    fun getDownloadResList(): List<DownloadModel> {
        val config = SpeechConfigUtil.getParam(SPEECH_RES_CONFIG, KEY_RES_LIST, SpeechResDefaultConfig.defaultResListConfig)
        // The anonymous TypeToken subclass keeps the generic List<DownloadModel> type, which type
        // erasure would otherwise lose.
        val type = object : TypeToken<List<DownloadModel>>() {}.type
        val resList = convertJSON<DownloadModel>(config, type)
        LogUtils.d("download res list:$resList")
        return resList
    }

    // Parses the JSON list; an empty or unparsable config yields an empty list.
    private fun <T> convertJSON(json: String, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) return mutableListOf()
        var data: List<T>? = null

        try {
            data = Gson().fromJson<List<T>>(json, type)
        } catch (e: Throwable) {
            LogUtils.e("config json error:" + Log.getStackTraceString(e))
        }
        // Gson returns null for a JSON null literal, and the elvis operator turns that into an
        // empty list as well.
        return data ?: mutableListOf()
    }
}
