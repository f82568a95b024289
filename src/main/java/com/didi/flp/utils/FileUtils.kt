/*
 * Recursively copies an asset folder tree into a folder on the file system. It descends whenever
 * an entry can't be opened as a file.
 */
package com.didi.flp.utils

import android.content.Context
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import java.io.File
import java.io.IOException

/**
 * File helpers of the fused-location provider.
 */
object FileUtils {

    /**
     * Copies the asset folder [assetDir] with its sub-folders into [targetPath]. A missing asset
     * folder copies nothing; returns whether every file was copied.
     */
    fun copyDir(context: Context, assetDir: String, targetPath: String): Boolean {
        val names = try {
            context.assets.list(assetDir) ?: emptyArray()
        } catch (e: IOException) {
            // A listing failure counts as an empty folder, so nothing is copied and the result
            // stays true.
            emptyArray()
        }
        val target = File(targetPath)
        target.mkdirs()
        var ok = true
        for (name in names) {
            val from = "$assetDir/$name"
            val to = File(target, name)
            val asset = try {
                context.assets.open(from)
            } catch (e: IOException) {
                null
            }
            val copied = if (asset == null) {
                // an asset that cannot be opened as a file is a folder
                copyDir(context, from, to.path)
            } else try {
                // An existing file at the target is overwritten.
                asset.use { input -> to.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: IOException) {
                false
            }
            // One failed entry makes the whole result false, yet the loop still copies the
            // remaining entries.
            ok = copied && ok
        }
        // A missing or unreadable folder also gives an empty list, so it is logged here too.
        if (names.isEmpty()) LogHelper.logBamai("copyDir: no assets in $assetDir")
        return ok
    }
}
