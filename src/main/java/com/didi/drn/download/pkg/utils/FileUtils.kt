/*
 * Holds the path, checksum, unpack and delete helpers that the download steps call in turn. Each
 * failure comes back as false rather than as an exception.
 */
package com.didi.drn.download.pkg.utils

import android.content.Context
import com.draberio.bundle.manager.utils.ZipUtils
import java.io.File
import java.io.IOException

/** File steps of the bundle download: where bundles live, MD5 check, unzip and clean-up. */
object FileUtils {
    private const val BUNDLES_DIR = "DRNBundles"

    /** <files dir>/DRNBundles, the root every bundle unpacks under. */
    fun getDRNBundlesPath(context: Context): String = File(context.filesDir, BUNDLES_DIR).absolutePath

    /** The extension of the url's file name ("zip" for .../a.zip?x=1), "" when it has none. */
    fun getSuffix(url: String): String {
        val name = try {
            url.getFileNameFromUrl()
        } catch (e: IOException) {
            url.substringBefore('?').substringAfterLast('/')
        }
        // Only the last extension counts, so "a.tar.gz" gives "gz".
        return name.substringAfterLast('.', "")
    }

    fun checkMd5(dir: String, fileName: String, md5: String): Boolean {
        // A file with no digest fails the check, and the hex comparison ignores case.
        val actual = MD5Utils.calculateMD5(File(dir, fileName)) ?: return false
        return actual.equals(md5, ignoreCase = true)
    }

    /** Unpacks [zipPath] into [destPath] (created as needed); false when it can't be read or unpacked. */
    fun unzip(zipPath: String, destPath: String): Boolean {
        val dest = File(destPath)
        return try {
            dest.mkdirs()
            ZipUtils.unzip(zipPath, dest)
            true
        } catch (e: IOException) {
            DownloadLog.e("unzip $zipPath: $e")
            // This removes destPath with everything under it, including files that were there
            // before the unpack.
            dest.deleteRecursively()
            false
        }
    }

    /**
     * The delete is recursive for files and folders alike, and it returns true when the path does
     * not exist.
     */
    fun delete(path: String): Boolean = File(path).deleteRecursively()

    /**
     * deleteFile and deleteDir both run this same recursive delete.
     */
    fun deleteFile(path: String): Boolean = delete(path)

    fun deleteDir(path: String): Boolean = delete(path)
}
