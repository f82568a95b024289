/*
 * Both the downloaded file and an asset bundle share this one mutable object as it passes along
 * the chain. Several properties are aliases that read and write the same backing fields, so a step
 * may use either name.
 */
package com.didi.drn.download.pkg.model

import android.content.Context

/**
 * What the steps of a download chain hand on to each other. The manager sets the context and the
 * bundle; each step then records where its output file lies, and the views below give the next
 * step the current file under the names it reads.
 */
class ChainRequest {
    var context: Context? = null
    var downloadModel: DownloadModel = DownloadModel()
    var isAssetBundle: Boolean = false
    /** The encrypted zip's name under the assets' DRNBundles/ folder (asset bundles only). */
    var assetPath: String = ""

    /** The DRNBundles folder, under which bundles unpack to <name>/<version>/. */
    var bundlesPath: String = ""
    /** Folder and name of the downloaded file. */
    var tempPath: String = ""
    var zipFileName: String = ""
    var suffixName: String = ""
    /** Folder and name of the decrypted copy of an asset bundle. */
    var destDir: String = ""
    var destZipName: String = ""

    /**
     * This is a read-only alias of downloadModel, so replacing downloadModel also changes what
     * bundle returns.
     */
    val bundle: DownloadModel get() = downloadModel

    /**
     * An alias of tempPath, so writing dir moves the folder that zipDir gives every later step.
     */
    var dir: String
        get() = tempPath
        set(value) {
            tempPath = value
        }
    /** The file the next step works on: the download, until a step replaces it (the decrypted copy). */
    var fileName: String
        get() = currentFileName ?: zipFileName
        set(value) {
            currentFileName = value
        }
    /**
     * Null until a step sets fileName, and until then fileName falls back to zipFileName.
     */
    private var currentFileName: String? = null

    /** Where bundles unpack. */
    val rootPath: String get() = bundlesPath

    /** The zip to unpack: the decrypted download, or for an asset bundle its decrypted copy (before that, the asset). */
    val zipDir: String get() = if (isAssetBundle) destDir else tempPath
    /**
     * With zipFileName "a.zip" and fileName later set to "a.dec", a download unpacks "a.dec". An
     * asset bundle uses its asset's name until destZipName is set.
     */
    val zipName: String get() = if (isAssetBundle) destZipName.ifEmpty { assetPath } else fileName
}
