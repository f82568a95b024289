/*
 * Implementations choose where lines go; the overloads add an exception, a throwable, a date with
 * a path, or one extra text to the message.
 */
package com.didi.sdk.keyreport.media.mediaplayer.videocache.logger

import java.util.Date

/**
 * Log of the video cache; "{}" in a message is filled with the given values.
 */
internal interface Logger {
    fun warn(msg: String)
    fun warn(msg: String, e: Exception)
    fun warn(msg: String, date: Date, path: String)
    fun warn(msg: String, add: String)
    fun info(msg: String)
    fun error(msg: String)
    fun error(msg: String, e: Exception)
    fun error(msg: String, e: Throwable)
    fun debug(msg: String)
}
