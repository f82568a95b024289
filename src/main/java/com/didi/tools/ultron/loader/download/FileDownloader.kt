/*
 * Fetches a URL to a path by streaming into a temporary .part file beside the target and renaming
 * it only after the body is fully written, so a partial download never sits at the target. Any
 * exception, including one for a non-2xx status, comes back as a failed Result.
 */
package com.didi.tools.ultron.loader.download

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Downloads one file over HTTP; the target appears only once it is complete. */
internal object FileDownloader {

    data class TaskInfo(val url: String, val path: String)

    fun download(task: TaskInfo): Result<File> = runCatching {
        val target = File(task.path)
        target.parentFile?.mkdirs()
        val part = File.createTempFile(target.name, ".part", target.parentFile)
        try {
            val connection = URL(task.url).openConnection() as HttpURLConnection
            // The limits are 15000 ms, that is 15 seconds to connect and 15 seconds for each read.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            try {
                if (connection.responseCode !in 200..299) {
                    throw IOException("HTTP ${connection.responseCode} for ${task.url}")
                }
                connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            if (!part.renameTo(target)) throw IOException("can't move download to $target")
            target
        } finally {
            // After a successful rename the .part file no longer exists, so this line only cleans
            // up after a failure.
            part.delete()
        }
    }
}
