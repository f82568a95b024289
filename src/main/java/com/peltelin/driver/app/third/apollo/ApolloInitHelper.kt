/*
 * Configures the remote-config client for the gulf_driver namespace and keeps it in step with the
 * driver's login state. init registers this object as a login listener, builds an ApolloInitConfig
 * with device, vehicle, city, app and pid parameters, and hands it to ApolloManager, and every
 * later login change resets the manager.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloInitConfig
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.DeviceInfoUtil
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.EventIdProvider

object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val NAMESPACE = "gulf_driver"
    private const val BASE_URL: String = "https://as.appconfig.example/"
    @JvmStatic
    fun init(app: Application) {
        EventIdProvider.getInstance().addLoginStateChangedListener(this)
        val client = ApolloInitConfig.Builder()
            .context(app)
            .baseUrl(BASE_URL)
            .namespace(NAMESPACE)
            .commonParams {
                mutableMapOf<String, Any?>().apply {

                    put(
                        "model",
                        DeviceInfoUtil.getInstance().model
                    ) //手机型号
                    put(
                        "car_level",
                        EventIdProvider.getInstance().carLevel ?: ""
                    ) //车辆级别，为空时传空字符串
                    put(
                        "registered_city",
                        EventIdProvider.getInstance().registeredCity ?: ""
                    ) //注册城市，为空时传空字符串

                    put("app_id", DebugSwitch.getInstance().appId) //app id
                    put("company_id", DebugSwitch.getInstance().companyId) //company id
                    put("package_name", DebugSwitch.getInstance().packageName) //app包名
                    put("pid", EventIdProvider.getInstance().pid)
                }
            }
            .build()

        ApolloManager.getInstance().init(client)
    }

    /**
     * Every login or logout triggers a reset without checking isLogin, and this listener is only
     * registered once init has run.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ApolloManager.getInstance().reset()
    }
}
