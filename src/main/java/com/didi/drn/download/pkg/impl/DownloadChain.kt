/*
 * Downloads a bundle's archive into a temp folder under the bundles path and hands the request on
 * to the next handler in the chain. The request arrives with the bundle's name, url and md5 and a
 * context. This handler checks them and runs the download, then stores the bundles path, temp
 * path, file name and suffix on the request for later handlers. It deletes the archive once the
 * next handler returns, and each failure becomes a result from getChainResult with a state code
 * and message.
 */
package com.didi.drn.download.pkg.impl

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.Downloader
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.DownloadReporter
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.incrementCounter
import java.io.File

/**
 * 下载处理器
 */
internal class DownloadChain: AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult? {
        // md5 is not read in this handler, yet an empty md5 still stops the chain here with
        // MissParams.
        return if (chainRequest.bundle.name.isEmpty() || chainRequest.bundle.url.isEmpty() || chainRequest.bundle.md5.isEmpty()) {
            getChainResult {
                state = BundleDownloadState.MissParams.code
                message = "bundleName，downloadUrl，md5等参数缺失"
            }
        }
        else {
            chainRequest.context?.let {
                val parentPath = BundleDownloadManager.getDRNBundlesPath(it)
                val tempPath = "$parentPath/temp"
                val tempDir = File(tempPath)
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }

                val suffixName = FileUtils.getSuffix(chainRequest.bundle.url)
                DownloadLog.i("suffixName = $suffixName")

                val fileName = "${chainRequest.bundle.name}@${chainRequest.bundle.version}_${incrementCounter()}.${suffixName}"
                val startTime = SystemClock.uptimeMillis()
                val downloadFile = Downloader.download(chainRequest.bundle.url, tempPath, fileName)
                DownloadReporter.report(downloadFile, startTime)

                DownloadLog.i("downloadFile = $downloadFile, url = ${chainRequest.bundle.url}")

                // This is the same path as parentPath, now kept on the request.
                chainRequest.bundlesPath = BundleDownloadManager.getDRNBundlesPath(it)
                chainRequest.tempPath = tempPath
                chainRequest.zipFileName = fileName
                chainRequest.suffixName = suffixName

                if (downloadFile) {
                    // a missing next chain yields null and falls through to the failure result below
                    nextChain?.run {
                        val chainResult = this.handle(chainRequest)
                        // The archive is removed only after the next handler returns, so later
                        // handlers must be done with it before they return.
                        deleteFile(chainRequest)
                        chainResult
                    }
                } else {
                    // Clears whatever sits at the target path after a failed download.
                    deleteFile(chainRequest)
                    DownloadLog.e("DownloadError, 下载失败, url = ${chainRequest.bundle.url}")
                    getChainResult {
                        state = BundleDownloadState.DownloadFailed.code
                        message = "下载失败, url = ${chainRequest.bundle.url}"
                    }
                }
            } ?: run {
                // Runs when the context is null, and also when the block above yields null, so a
                // null from the next handler is reported as DownloadFailed.
                deleteFile(chainRequest)
                DownloadLog.e("DownloadError, 下载失败, url = ${chainRequest.bundle.url}")
                getChainResult {
                    state = BundleDownloadState.DownloadFailed.code
                    message = "下载失败, url = ${chainRequest.bundle.url}"
                }
            }
        }
    }

    /**
     * 删除下载的文件
     * @param chainRequest ChainRequest
     */
    private fun deleteFile(chainRequest: ChainRequest) {
        val path = chainRequest.tempPath + "/" + chainRequest.zipFileName
        FileUtils.deleteFile(path)
    }

}
