/*
 * Decrypts the request's zip with AesDecryptor into an "aes_"-prefixed copy, points the request's
 * destination fields at that copy and forwards the request to the next node. A missing context, a
 * failed decryption or the lack of a next node each end in a DecryptFailed result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.AesDecryptor
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileUtils

/**
 * Asset文件解密链
 */
class AssetFileDecryptChain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult? {
        chainRequest.context?.let {
            //解密
            val destZipName = "aes_" + chainRequest.zipName
            val success = AesDecryptor.decrypt(
                it,
                "DRNBundles/",
                chainRequest.zipName,
                "DRNBundles/temp/",
                destZipName
            )
            DownloadLog.log("asset, aes解密 $success, zipName = ${chainRequest.zipName}")
            if (success) {
                chainRequest.destZipName = destZipName
                chainRequest.context?.let {
                    // These fields are set before forwarding so the next node receives the
                    // decrypted file's location; destDir is the bundles path plus "/temp/".
                    chainRequest.destDir = BundleDownloadManager.getDRNBundlesPath(it) + "/temp/"
                    chainRequest.bundlesPath =
                        BundleDownloadManager.getDRNBundlesPath(it)
                }
                nextChain?.let { chain ->
                    val res = chain.handle(chainRequest)
                    // This runs only after the next node finishes and hands FileUtils.deleteDir
                    // the decrypted zip's path; the next node's result is then returned.
                    FileUtils.deleteDir("${chainRequest.destDir}/${chainRequest.destZipName}")
                    return res
                }
            }
        }

        return getChainResult {
            state = BundleDownloadState.DecryptFailed.code
            message = "assetBundle 解密失败， zipName=${chainRequest.zipName}"
        }
    }
}
