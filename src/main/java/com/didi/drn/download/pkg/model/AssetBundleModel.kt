package com.didi.drn.download.pkg.model

/** A bundle shipped (encrypted) in the app's assets under DRNBundles/[assetPath]. */
class AssetBundleModel(
    var name: String = "",
    var version: String = "",
    var url: String = "",
    var assetPath: String = ""
)
