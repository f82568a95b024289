/*
 * Internal helpers for a library loader: closing streams, converting seconds to milliseconds,
 * hashing a stream's bytes with 64-bit xxHash, and sending load and download events to an optional
 * Reporter. Each report function does nothing when the reporter is null. Otherwise it launches a
 * coroutine on GlobalScope that sends a string map under Main.reportKey, so the caller never waits
 * on reporting.
 */
package com.didi.tools.ultron.loader.util

import com.didi.tools.ultron.loader.Main
import com.didi.tools.ultron.loader.Reporter
import java.io.Closeable
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.jpountz.xxhash.XXHashFactory

/**
 * Closes the receiver only after block returns normally, then returns block's result. An exception
 * from block propagates without reaching close.
 */
internal inline fun <T : Closeable, R> T.runAutoClose(block: T.() -> R): R = let {
    val r = block(it)
    it.close()
    r
}

/**
 * A null receiver is a no-op, and any Exception thrown by close is swallowed.
 */
internal fun <T : Closeable> T?.closeQuietly() {
    try {
        this?.close()
    } catch (e: Exception) {

    }
}

/**
 * Reads the receiver as seconds and gives milliseconds, so 3L.s is 3000.
 */
internal val Long.s: Long
    get() = TimeUnit.SECONDS.toMillis(this)

/**
 * Converts through Long and narrows with toInt, so a result above Int.MAX_VALUE milliseconds
 * wraps.
 */
internal val Int.s: Int
    get() = TimeUnit.SECONDS.toMillis(this.toLong()).toInt()

internal fun InputStream.getFileHashByXxHash(): String = use { fin ->
    val hashHandler = XXHashFactory.safeInstance().newStreamingHash64(0)
    val buffer = ByteArray(8192)

    var read = fin.read(buffer)
    while (read != -1) {
        // Only the first read bytes are fed, because the last chunk can be shorter than the
        // buffer.
        hashHandler.update(buffer, 0, read)
        read = fin.read(buffer)
    }
    fin.close()

    // Returns the hash as a signed decimal Long string, so it can be negative.
    hashHandler.value.toString()
}

internal fun reportLoadStart(reporter: Reporter?, libraryName: String, processTime: Long) {
    reporter?.let { r ->
        GlobalScope.launch {
            r.report(
                Main.reportKey,
                mapOf(
                    "event" to "start",
                    "lib" to libraryName,
                    "start" to processTime.toString()
                )
            )
        }
    }
}

internal fun reportLoadFailure(
    reporter: Reporter?,
    libraryName: String,
    throwable: Throwable,
    processTime: Long
) {
    reporter?.let { r ->
        GlobalScope.launch {
            r.report(
                Main.reportKey,
                mapOf(
                    "event" to "failure",
                    "lib" to libraryName,
                    "start" to processTime.toString(),
                    "info" to (throwable.message ?: throwable.toString())
                )
            )
        }
    }
}

internal fun reportLoadSuccess(
    reporter: Reporter?,
    libraryName: String,
    processTime: Long,
    startTime: Long
) {
    reporter?.let { r ->
        GlobalScope.launch {
            r.report(
                Main.reportKey,
                mapOf(
                    "event" to "success",
                    "lib" to libraryName,
                    "start" to processTime.toString(),
                    "time" to (System.currentTimeMillis() - startTime).toString()
                )
            )
        }
    }
}

internal fun reportDownloadSoInfo(
    reporter: Reporter?,
    libraryName: String,
    costTime: Long,
    downloadStatus: String,
    retryCount: Int,
    throwable: Throwable?
) {
    reporter?.let { r ->
        GlobalScope.launch {
            val map = mutableMapOf(
                "event" to "download",
                "lib" to libraryName,
                "cost_time" to (costTime.toString() + "ms"),
                "download_status" to downloadStatus,
                "retry_count" to retryCount.toString()
            )
            if (throwable != null)
                map["info"] = (throwable.message ?: throwable.toString())

            r.report(
                Main.reportKey,
                map
            )
        }
    }
}
