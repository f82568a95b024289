/*
 * Wraps Android logging with a shared tag prefix and a debug switch. Verbose, debug and info
 * output happens only after setDebug(true); warnings and errors are always written.
 */
package com.didi.speech.res.utils

import android.util.Log

object LogUtils {
    /**
     * Prepended to every tag; while empty, tags reach Log exactly as passed.
     */
    private var TAG_PREFIX = ""
    private var isDebug = false

    private const val DEFAULT_TAG = "SpeechRes"

    fun setTagPrefix(tagPrefix: String) {
        TAG_PREFIX = tagPrefix
    }

    fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun v(tag: String, msg: String?) {
        // Returns before touching msg, so a null message is only dereferenced when debug is on.
        if (!isDebug) return
        Log.v(TAG_PREFIX + tag, msg!!)
    }

    fun d(tag: String, msg: String?) {
        if (!isDebug) return
        Log.d(TAG_PREFIX + tag, msg!!)
    }

    fun d(msg: String?) {
        if (!isDebug) return
        Log.d(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun i(tag: String, msg: String?) {
        if (!isDebug) return
        Log.i(TAG_PREFIX + tag, msg!!)
    }

    /**
     * All overloads except the three-argument e require a non-null msg.
     */
    fun w(tag: String, msg: String?) {
        Log.w(TAG_PREFIX + tag, msg!!)
    }

    fun e(msg: String?) {
        Log.e(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun e(tag: String, msg: String?) {
        Log.e(TAG_PREFIX + tag, msg!!)
    }

    fun e(tag: String, msg: String?, t: Throwable?) {
        Log.e(TAG_PREFIX + tag, msg, t)
    }
}
