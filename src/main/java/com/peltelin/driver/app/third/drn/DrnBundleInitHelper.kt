/*
 * Wraps the app's live values in a BundleManagementModuleConfig and hands it, through
 * BundleSDKParamsImpl, to CommonParamsHolder along with the server URL from settings.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.drn.bundle.params.BundleSDKParamsImpl
import com.didi.drn.core.BundleManagementModuleConfig
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.draberio.bundle.manager.CommonParamsHolder
import com.peltelin.driver.app.AppInfoHolder

/**
 * Sets up the DRN bundle manager: its server (setting [BASE_URL_SETTING]) and the app's live values
 * (city, version, product, the signed-in user) sent with each bundle query.
 */
object DrnBundleInitHelper {
    const val BASE_URL_SETTING = "drn_bundle_base_url"

    @JvmStatic
    fun init(app: Application) {
        // The version name and product id are read once, here; a missing or non-numeric product_id
        // gives 0.
        val config = object : BundleManagementModuleConfig(0, AppInfoHolder.getVersionName(), AppSettings.get("product_id").toIntOrNull() ?: 0, "") {
            // These are getters, so each query reads the current city and token; a null or
            // non-numeric city id gives 0, and a null token gives "".
            override val cityId get() = LocationInfo.getInstance().cityId?.toIntOrNull() ?: 0
            override val token: String get() = UserStore.getInstance().token.orEmpty()
            override val extraParams get() = mutableMapOf<String, Any?>(CommonParamsHolder.EXTRA_USER_ID to UserStore.getInstance().uid)
        }
        CommonParamsHolder.init(app, AppSettings.get(BASE_URL_SETTING), BundleSDKParamsImpl(config))
    }
}
