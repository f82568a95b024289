/*
 * Verifies the downloaded file against the bundle's expected MD5 as one link of the download
 * chain. On success it hands the unchanged request to the next link; otherwise it builds an
 * MD5CheckFailed result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileUtils

class CheckMD5Chain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult? {
        val dir = chainRequest.dir
        val fileName = chainRequest.fileName
        val md5 = chainRequest.bundle.md5
        // The file is found from the request's current dir and fileName, so when a decrypt link
        // runs earlier this checks the decrypted copy.
        val isCheckMD5Success = FileUtils.checkMd5(dir, fileName, md5)
        DownloadLog.d("isCheckMD5Success = $isCheckMD5Success, url = ${chainRequest.bundle.url}")
        if (isCheckMD5Success) {
            val nextChain = getNext()
            if (nextChain != null) {
                return nextChain.handle(chainRequest)
            }
        }

        return getChainResult {
            state = BundleDownloadState.MD5CheckFailed.code
            msg = "MD5验证失败, url = ${chainRequest.bundle.url}"
        }
    }

}
