/*
 * Each getter reads its source again on every call, so the values follow login, location and
 * activity changes; nothing is cached here.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.TopActivityTracker
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.api.appinfo.AppInfo
import com.didi.sdk.business.api.appinfo.ServiceConfig
import com.didi.sdk.util.SystemUtil
import java.util.Locale

/**
 * The app's [AppInfo] (found by AppInfoProvider through META-INF/services): the signed-in driver
 * from UserStore, the place from LocationInfo, the app's ids and switches from DebugSwitch, the
 * context and version from AppInfoHolder and the activity on top from TopActivityTracker.
 */
class DriverAppInfo : AppInfo {
    /**
     * A null or non-numeric city id gives 0; for example, "12a" gives 0.
     */
    override fun getCityId() = LocationInfo.getInstance().cityId?.toIntOrNull() ?: 0
    override fun getAppId(): String = DebugSwitch.getInstance().appId
    override fun getAppName(): String = DebugSwitch.getInstance().appName
    override fun getUserId(): String? = UserStore.getInstance().userId
    override fun getToken(): String? = UserStore.getInstance().token
    override fun getDeviceId(): String = SystemUtil.getIMEI()
    override fun getLocale(): String = Locale.getDefault().toString()
    override fun getChannel(): String = DebugSwitch.getInstance().appMarketChannel
    override fun getLongitude() = LocationInfo.getInstance().lng
    override fun getLatitude() = LocationInfo.getInstance().lat
    /**
     * Returns a new default ServiceConfig on every call.
     */
    override fun getServiceConfig() = ServiceConfig()
    override fun isDebugMode() = DebugSwitch.getInstance().isDebug
    /** The app keeps no session of its own beyond the token. */
    override fun getSessionId(): String? = null
    override fun getPhoneNumber(): String? = UserStore.getInstance().phone
    /**
     * Throws IllegalStateException until AppInfoHolder.init has run, which DriverApplication does
     * early in onCreate.
     */
    override fun getContext(): Context = AppInfoHolder.getApplication()
    override fun getVersionName(): String = AppInfoHolder.getVersionName()
    /**
     * toInt keeps the low 32 bits of the Long code; codes up to Int.MAX_VALUE pass through
     * unchanged.
     */
    override fun getVersionCode() = AppInfoHolder.getVersionCode().toInt()
    override fun getCurrentActivity(): Activity? = TopActivityTracker.getInstance().getTopActivity()
    /**
     * Same lookup as getCurrentActivity; either may return null.
     */
    override fun getTopActivity(): Activity? = TopActivityTracker.getInstance().getTopActivity()
}
