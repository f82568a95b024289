/*
 * Answers the offline-package SDK's questions on demand. Each getter reads live state at call time
 * from the application holder, location, settings store or user store, and nothing is cached here.
 * A token or city that changes after sign-in or a move is therefore seen on the SDK's next call.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import com.peltelin.driver.app.AppInfoHolder

/**
 * What the app hands the offline-package SDK (found through META-INF/services): the app, the lane
 * and update host from the settings [XENV_SETTING] and [UPDATE_HOST_SETTING], the signed-in token
 * and the city. No HTTP stack or poll interval of the app's own: the SDK keeps its defaults.
 */
class OfflinePkgProvider : PkgDownloadProvider {
    /**
     * Overrides nothing, so every log call runs the Logger interface's own default bodies.
     */
    private val logger = object : Logger {}

    override fun getApplication() = AppInfoHolder.getApplication()
    override fun getHttpAdapter(): IHttpAdapter? = null
    override fun getCityId(): String? = LocationInfo.getInstance().cityId
    override fun getXenv() = AppSettings.get(XENV_SETTING)
    override fun getToken(): String? = UserStore.getInstance().token
    override fun pollInterval(): Int? = null
    override fun getUpdateHost() = AppSettings.get(UPDATE_HOST_SETTING)
    override fun getLogger(): Logger = logger

    companion object {
        /**
         * Keys looked up in AppSettings on each call; the values read are handed to the SDK
         * unchanged.
         */
        const val XENV_SETTING = "offline_pkg_xenv"
        const val UPDATE_HOST_SETTING = "offline_pkg_update_host"
    }
}
