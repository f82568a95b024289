/*
 * Runs each load as a coroutine on the IO dispatcher, so callers never block and the callback
 * fires on a worker thread. A load tries a local meta first when allowed, else queries BundleRepo,
 * downloads through BundleDownloadManager only when that version's meta.json is missing, and ends
 * by reading the meta with MetaParser. Files live at the DRN bundles path, then name, then
 * version, then meta.json.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.model.DownloadModel
import com.draberio.bundle.manager.CommonParamsHolder
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.util.DrnLogger
import com.draberio.bundle.manager.util.invokeCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File

/**
 * Gets a bundle ready to run: asks the server which version to use (unless a local copy may be
 * used first), downloads and unpacks it when it is not on disk yet, and answers with its resolved
 * meta. The callback runs once, on a background thread.
 */
object BundleLoader {
    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later loads still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * [useLocal]: a copy already unpacked ([bundleVersion], or the newest when that is empty) is
     * answered at once and the server is then asked for a newer one in the background.
     */
    fun load(bundleName: String, bundleVersion: String, useLocal: Boolean, callback: (DRNBundleResult) -> Unit) {
        scope.launch {
            if (useLocal) {
                // An empty version means the newest unpacked one; null when none is on disk, which
                // falls through to the server query.
                val local = if (bundleVersion.isEmpty()) newestLocalVersion(bundleName) else bundleVersion
                val meta = local?.let { MetaParser.getBundleListResult(bundleName, it) }
                if (meta != null) {
                    callback.invokeCallback { this.meta = meta; message = "local" }
                    // Called after the callback, so the caller's answer is not held up by this
                    // check.
                    DRNUpdater.checkUpdateSingleBundle(bundleName)
                    return@launch
                }
            }
            // Any exception from the query becomes null, which is reported below as RequestFailed
            // with the message "bundle query failed: null null".
            val response = try {
                BundleRepo().requestSingleBundle(bundleName, bundleVersion)
            } catch (e: Exception) {
                DrnLogger.w("requestSingleBundle $bundleName: $e")
                null
            }
            val bundle = response?.data
            // A non-zero code or missing data is also RequestFailed; code 3 with msg "x" gives
            // "bundle query failed: 3 x".
            if (response == null || response.code != 0 || bundle == null) {
                callback.invokeCallback {
                    status = GetBundleStatus.RequestFailed.status()
                    message = "bundle query failed: ${response?.code} ${response?.msg}"
                }
                return@launch
            }
            // A meta.json on disk marks a version as unpacked, so a version already present is not
            // downloaded again.
            if (!metaFile(bundle.name, bundle.version).isFile) {
                val model = DownloadModel().apply {
                    name = bundle.name
                    version = bundle.version
                    url = bundle.url
                    md5 = bundle.md5
                }
                val result = BundleDownloadManager.download(CommonParamsHolder.context, model).await()
                // A failed download ends the load as DownloadFailed, carrying the downloader's
                // message.
                if (!result.isSuccess) {
                    callback.invokeCallback {
                        status = GetBundleStatus.DownloadFailed.status()
                        message = result.message
                    }
                    return@launch
                }
            }
            // Reached both when the files were already present and after a download; a null meta
            // gives MetaError.
            val meta = MetaParser.getBundleListResult(bundle.name, bundle.version)
            callback.invokeCallback {
                if (meta == null) {
                    status = GetBundleStatus.MetaError.status()
                    message = "no meta.json in ${bundle.name}@${bundle.version}"
                } else {
                    this.meta = meta
                }
            }
        }
    }

    private fun bundleDir(name: String) = File(BundleDownloadManager.getDRNBundlesPath(CommonParamsHolder.context), name)

    private fun metaFile(name: String, version: String) = File(File(bundleDir(name), version), "meta.json")

    /** The highest version (numerically, part by part) that has a meta.json on disk. */
    private fun newestLocalVersion(name: String): String? =
        bundleDir(name).list()?.filter { metaFile(name, it).isFile }?.maxWithOrNull { a, b ->
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            // "1.10" vs "1.9" compares [1,10] with [1,9], so 1.10 wins; "1.2" equals "1.2.0"
            // because missing parts count as 0; a non-numeric part also counts as 0.
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 }.compareTo(y.getOrElse(it) { 0 }) }
                .firstOrNull { it != 0 } ?: 0
        }
}
