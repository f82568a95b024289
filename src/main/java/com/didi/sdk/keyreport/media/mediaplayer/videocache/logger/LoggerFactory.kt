/*
 * Implements Logger by passing each message to LogUtil under one tag, built by adding a fixed
 * prefix to the given tag. The warn overloads that take extra text fill "{}" placeholders in the
 * message.
 */
package com.didi.sdk.keyreport.media.mediaplayer.videocache.logger

import com.sdk.poibase.LogUtil
import java.util.Date
import kotlin.jvm.JvmStatic

internal class LoggerFactory(tag: String) : Logger {
    private var mTag: String

    override fun warn(msg: String) {
        LogUtil.w(mTag, msg)
    }

    override fun warn(msg: String, e: Exception) {
        LogUtil.w(mTag, "$msg Exception:$e")
    }

    // Fills the first "{}" with the date and the next one with the path
    override fun warn(msg: String, date: Date, path: String) {
        // For example, "saved {} to {}" becomes "saved <date> to /p". Any third "{}" stays as
        // written.
        LogUtil.w(mTag, msg.replaceFirst("{}", date.toString()).replaceFirst("{}", path))
    }

    override fun warn(msg: String, add: String) {
        // Replaces every placeholder, so "a {} b {}" with "x" gives "a x b x".
        LogUtil.w(mTag, msg.replace("{}", add))
    }

    override fun info(msg: String) {
        LogUtil.i(mTag, msg)
    }

    override fun error(msg: String) {
        LogUtil.e(mTag, msg)
    }

    override fun error(msg: String, e: Exception) {
        LogUtil.e(mTag, "$msg Exception:$e")
    }

    override fun error(msg: String, e: Throwable) {
        LogUtil.e(mTag, "$msg Throwable:$e")
    }

    override fun debug(msg: String) {
        LogUtil.d(mTag, msg)
    }

    companion object {
        @JvmStatic
        fun getLogger(tag: String): LoggerFactory {
            return LoggerFactory(tag)
        }
    }

    init {
        // mTag is declared without a value, and this block sets it during construction, before any
        // log call can read it.
        mTag = "视频缓存-$tag"
    }
}
