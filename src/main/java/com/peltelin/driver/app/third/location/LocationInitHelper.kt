/*
 * Initializes the location SDK once with fixed settings and a callback that reports whether the
 * serving and car-status modules are enabled. The callback also returns a shared provider config,
 * whose timeout and retry count come from a remote config entry. When that entry is invalid, they
 * fall back to 20 minutes and 3 retries. The provider reads the config store on each call, so
 * later config changes are picked up without calling init again.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.ConfigStore
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.api.serving.ServingApi
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.NetManager
import kotlin.jvm.JvmStatic

object LocationInitHelper {
    private const val updateCityIdConfigKey: String = "hh_driver_update_city_id_config"
    private const val timeIntervalKey: String = "time_interval"
    private const val retryCountKey: String = "retry_count"
    private const val defaultCityIdUpdateInterval: Int = 20
    private const val defaultMaxRetryCount: Int = 3

    /**
     * Built once and returned by every getProviderConfig call; getTimeout and getMaxRetry query
     * the config store each time rather than caching a value.
     */
    private val cityUpdateProvider: LocationConfig.Callback.ProviderConfig =
        object : LocationConfig.Callback.ProviderConfig {
            override fun getUserId() = UserStore.getInstance().getUserId()

            override fun getTimeout() = NetManager.toTimeout(getUpdateCityInterval())

            override fun getMaxRetry() = getMaxRetryGeoCount()

            override fun isGeoReverseEnabled() = false

            override fun getReversePath() = "dGeoReverse/index"
        }

    /**
     * 初始化定位服务
     * @param app 应用上下文
     */
    @JvmStatic
    fun init(app: Application) {
        LocationInfo.getInstance().init(
            LocationConfig.Builder()
                .setContext(app) // 应用上下文
                .setSourceType(SourceType.SourceTypeRalterix) // 来源类型
                .setLanguage("gs")
                .setCacheEnabled(true)
                .setAppKey("driver_key")
                .setCallback(object : LocationConfig.Callback {
                    // Queried on each callback invocation instead of being captured at init, so
                    // the SDK sees the current enable state of the serving and car-status modules.
                    override fun isServingEnabled() = ServingApi.getInstance().isEnabled()

                    override fun isCarStatusEnabled() = CarStatusApi.getInstance().isEnabled()

                    override fun getProviderConfig() = cityUpdateProvider
                }).build()
        )
    }

    /**
     * 城市ID更新间隔(毫秒),配置值单位为分钟
     */
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val config = ConfigStore.getInstance().getConfig(updateCityIdConfigKey)
        return if (!config.isValid) {
            // With no valid config the interval is 20 * 60 * 1000 = 1,200,000 ms.
            defaultCityIdUpdateInterval * 60 * 1000L
        } else {
            // A configured value of 5 minutes gives 5 * 60000 = 300,000 ms; the Long factor makes
            // the product Long, so large minute values do not overflow Int.
            config.value.getInt(timeIntervalKey, defaultCityIdUpdateInterval) * (60 * 1000L)
        }
    }

    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val config = ConfigStore.getInstance().getConfig(updateCityIdConfigKey)
        return if (!config.isValid) {
            defaultMaxRetryCount
        } else {
            config.value.getInt(retryCountKey, defaultMaxRetryCount)
        }
    }
}
