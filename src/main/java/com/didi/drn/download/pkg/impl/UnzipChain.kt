/*
 * Unzips a downloaded bundle archive into a per-bundle, per-version directory as one link of a
 * download chain, stopping with UnzipFailed on error and otherwise passing the request on or
 * reporting Success.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileUtils

class UnzipChain : AbsDownloadChain(){

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        // 解压所在目录 {rootPath}/{bundleName}/{bundleVersion}/
        val bundleName = chainRequest.bundle.name
        // For example, rootPath "/r", name "a" and version "1" give "/r/a/1/", with a trailing
        // slash.
        val unzipPath = "${chainRequest.rootPath}/${bundleName}/${chainRequest.bundle.version}/"
        val aesZipFilePath = "${chainRequest.zipDir}/${chainRequest.zipName}"
        DownloadLog.info("aesZipFilePath = $aesZipFilePath")
        val isUnzipSuccess = FileUtils.unzip(aesZipFilePath, unzipPath)
        DownloadLog.info("isUnzipSuccess = $isUnzipSuccess, bundleName = $bundleName")
        if (!isUnzipSuccess) {
            val errMsg = "解压失败，bundleName = $bundleName, url = ${chainRequest.bundle.url}"
            DownloadLog.error(errMsg)
            // Returning here skips getNext, so no later link runs after a failed unzip.
            return getChainResult {
                state = BundleDownloadState.UnzipFailed.code
                message = "zip解压失败, bundleName = $bundleName, url = ${chainRequest.bundle.url}"
            }
        }
        // 没有下一个环节时，下载流程到此成功结束
        return getNext()?.handle(chainRequest)
            ?: getChainResult {
                // When a next link exists, its result is returned as is and this Success result is
                // never built.
                state = BundleDownloadState.Success.code
                message = "bundle下载并解压成功, bundleName = $bundleName, url = ${chainRequest.bundle.url}"
            }
    }
}
