/*
 * Sends single-bundle and batch-bundle requests through RetrofitClient.bundleService, filling each
 * with app, device, user, token and SDK values read from CommonParamsHolder. Each public method
 * hands a lambda to a private helper, which builds a new request object, applies the lambda and
 * passes it to the service. Results come back as nullable DRNResponse values, unchanged.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.CommonParamsHolder
import com.draberio.bundle.manager.core.JsonHelper
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

internal class BundleRepo {
    /**
     * apply runs the caller's lambda on a new BundleRequest, and run then passes that configured
     * object to fetchBundles.
     */
    private suspend fun requestFetch(
        bundleRequest: BundleRequest.() -> Unit
    ): DRNResponse<BatchBundle>? =
        BundleRequest().apply(bundleRequest).run {
            RetrofitClient.bundleService.fetchBundles(this)
        }

    private suspend fun requestSingle(
        singleBundleRequest: SingleBundleRequest.() -> Unit
    ): DRNResponse<SingleBundle>? =
        SingleBundleRequest().apply(singleBundleRequest).run {
            RetrofitClient.bundleService.fetchSingleBundle(this)
        }

    suspend fun requestSingleBundle(
        bundleName: String,
        bundleVersion: String
    ): DRNResponse<SingleBundle>? {
        // Common params are read once per call, so later changes in the holder affect only later
        // requests.
        val commonParams = CommonParamsHolder.commonParams
        return requestSingle {
            this.bundleName = bundleName
            this.bundleVersion = bundleVersion
            this.appId = commonParams.appId
            appVersion = commonParams.appVersion
            this.deviceId = commonParams.deviceId
            this.userId = commonParams.userId
            this.token = commonParams.token
            // The platform is fixed to "android" rather than taken from the common params.
            platform = "android"
            sdkVersion = commonParams.sdkVersion
        }
    }

    suspend fun requestBatchBundle(
        data: List<DrnBundleMeta>
    ): DRNResponse<BatchBundle>? {
        val commonParams = CommonParamsHolder.commonParams
        return requestFetch {
            this.appId = commonParams.appId
            this.appVersion = commonParams.appVersion
            this.deviceId = commonParams.deviceId
            this.userId = commonParams.userId
            this.token = commonParams.token
            platform = "android"
            sdkVersion = commonParams.sdkVersion
            // The metadata list is sent as one JSON string in the bundles field, not as a
            // structured list.
            bundles = JsonHelper.toJson(data)
        }
    }
}
