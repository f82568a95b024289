/*
 * Runs bundle preparation as background coroutines on the IO dispatcher and hands back a Deferred
 * that the caller awaits for the result. A remote bundle goes through download, MD5 check, decrypt
 * and unzip steps, while a bundle shipped in assets goes through asset decryption and unzip only.
 * Each call builds a fresh step chain and a fresh ChainRequest, so calls share no mutable state
 * here.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.base.DownloadChainBuilder
import com.didi.drn.download.pkg.impl.AssetFileDecryptChain
import com.didi.drn.download.pkg.impl.CheckMD5Chain
import com.didi.drn.download.pkg.impl.DecryptChain
import com.didi.drn.download.pkg.impl.DownloadChain
import com.didi.drn.download.pkg.impl.UnzipChain
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.exceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object BundleDownloadManager {

    fun download(context: Context, downloadModel: DownloadModel):
            Deferred<BundleDownloadResult> {
        // GlobalScope ties the job to no caller lifecycle, so it keeps running after the caller
        // goes away unless the Deferred is cancelled.
        return GlobalScope.async(
            Dispatchers.IO + exceptionHandler
        ) {
            // Steps are added in processing order, so reordering them changes which step sees
            // which file.
            val chain = DownloadChainBuilder()
                .addChain(DownloadChain())
                .addChain(CheckMD5Chain())
                .addChain(DecryptChain())
                .addChain(UnzipChain())
                .build()
            val request = ChainRequest()
            request.context = context
            request.downloadModel = downloadModel
            // If handle returns any other type, this cast throws, and await rethrows that error in
            // the caller.
            chain.handle(request) as BundleDownloadResult
        }
    }

    fun getDRNBundlesPath(context: Context): String {
        return FileUtils.getDRNBundlesPath(context)
    }

    fun handleAssetBundle(
        context: Context,
        assetBundleModel: AssetBundleModel
    ): Deferred<BundleDownloadResult> {
        return GlobalScope.async(
            Dispatchers.IO + exceptionHandler
        ) {
            //按顺序处理asset中依赖的bundle
            val chain = DownloadChainBuilder()
                .addChain(AssetFileDecryptChain())
                .addChain(UnzipChain())
                .build()
            val request = ChainRequest()
            request.context = context
            // The asset flag and path are set in place of a network source.
            request.isAssetBundle = true
            request.assetPath = assetBundleModel.assetPath

            // Name, url and version are copied into the model (the unzip step places the bundle by
            // name and version); the MD5 step is not in this chain.
            val downloadModel = DownloadModel()
            downloadModel.name = assetBundleModel.name
            downloadModel.url = assetBundleModel.url
            downloadModel.version = assetBundleModel.version
            request.downloadModel = downloadModel
            chain.handle(request) as BundleDownloadResult
        }
    }
}
