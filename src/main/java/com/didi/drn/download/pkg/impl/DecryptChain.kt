/*
 * Decrypts the downloaded bundle with AES into a new file in the same directory, then points the
 * shared request at that copy so the following links work on the decrypted data. The copy is
 * deleted once the next link returns. If decryption fails, a DecryptFailed result is built
 * instead.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.AesDecryptor
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileUtils
import java.io.File

class DecryptChain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult? {
        //aes解密
        val encryptionFile = File("${chainRequest.dir}/${chainRequest.fileName}")
        // For fileName "bundle.zip" in dir "/d" the copy is "/d/aes_bundle.zip", and the encrypted
        // source file is left in place.
        val outputFileName = "aes_${chainRequest.fileName}"
        val outputFilePath = "${chainRequest.dir}/$outputFileName"
        val deFile = File(outputFilePath)
        val decrypt = AesDecryptor.decrypt(encryptionFile, deFile)
        DownloadLog.d("aes解密 $decrypt, url = ${chainRequest.bundle.url}")
        if (decrypt) {
            //后续环节处理解密后的文件
            chainRequest.fileName = outputFileName
            val nextChain = getNext()
            if (nextChain != null) {
                val result: BundleDownloadResult? = nextChain.handle(chainRequest)
                //解密完成后删掉临时文件
                FileUtils.delete(outputFilePath)
                return result
            }
        }
        return getChainResult {
            state = BundleDownloadState.DecryptFailed.code
            msg = "解密失败， downloadURL=${chainRequest.bundle.url}"
        }
    }

}
