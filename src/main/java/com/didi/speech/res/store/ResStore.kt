/*
 * Keeps installed version numbers in private preferences and files under filesDir, keyed by
 * resource type; init must run before any other call.
 */
package com.didi.speech.res.store

import android.content.Context
import android.content.SharedPreferences
import com.didi.speech.res.consts.SpeechResFile
import java.io.File

/** Where each resource type's installed version lives: files/speech_res/<type>/<version>. */
class ResStore private constructor() {
    private lateinit var root: File
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        root = File(context.filesDir, SpeechResFile.RES_ROOT_DIR)
        prefs = context.getSharedPreferences(SpeechResFile.RES_ROOT_DIR, Context.MODE_PRIVATE)
    }

    /**
     * 0 means nothing installed, so any listed version of 1 or more counts as newer.
     */
    fun version(resType: String): Int = prefs.getInt(resType, 0)

    fun file(resType: String, version: Int) = File(root, "$resType/$version")

    /** Makes [version] of [resType] current and drops the older files. */
    fun install(resType: String, version: Int, downloaded: File) {
        val target = file(resType, version)
        // Clears every stored version of the type first.
        target.parentFile!!.listFiles()?.forEach { it.deleteRecursively() }
        target.parentFile!!.mkdirs()
        if (!downloaded.renameTo(target)) throw IllegalStateException("can't store $resType")
        // The version is written only after the move succeeds, and commit writes it before
        // returning.
        prefs.edit().putInt(resType, version).commit()
    }

    /**
     * When nothing is installed this points at version 0, a path that may not exist.
     */
    fun getTTSRes(resType: String) = version(resType).let { TTSRes(resType, it, file(resType, it).path) }

    fun getAssistantRes(resType: String) = version(resType).let { AssistantRes(resType, it, file(resType, it).path) }

    companion object {
        val instance: ResStore by lazy { ResStore() }
    }
}
