/*
 * Two entry points for getting a bundle. Both call BundleLoader.load with an empty version and
 * true, and report back through the caller's callback.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.util.invokeCallback

/**
 * description: Bundle获取加载流程处理
 */
class GetBundleProcessor {

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        // An empty name is answered at once with MissParams and never reaches the loader.
        if (bundleName.isEmpty()) {
            callback.invokeCallback {
                status = GetBundleStatus.MissParams.status()
                message = "bundleName是空"
            }
            return
        }

        BundleLoader.load(bundleName, "", true, callback)
    }

    fun getDRNBaseBundle(callback: (DRNBundleResult) -> Unit) {
        val bundleName = "drn-base"
        BundleLoader.load(bundleName, "", true, callback)
    }
}
