/*
 * Asks BundleRepo for one bundle's latest details and, when the reply succeeds, passes its name
 * and version to BundleLoader.load, only logging the outcome.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.util.DrnLogger

object DRNUpdater {

    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val response = BundleRepo().requestSingleBundle(bundleName, "")

        // A null reply and any nonzero code both end here, and nothing is loaded.
        if (response == null || response.code != 0) {
            DrnLogger.w("checkUpdateSingleBundle, fetch 接口response = null")
            return
        }

        response.data?.let {
            BundleLoader.load(it.name, it.version, false) { result ->
                DrnLogger.d("bundle异步更新结果，$result")
            }
        }
    }
}
