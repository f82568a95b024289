package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * 参数Provider，如Application、HttpAdapter、Logger
 */
@ServiceProviderInterface
interface PkgDownloadProvider {
    /**
     * 用于初始化SDK，必传
     */
    fun getApplication(): Application

    /**
     * 注入HttpAdapter
     */
    fun getHttpAdapter(): IHttpAdapter?

    /**
     * 城市ID
     */
    fun getCityId(): String?

    /**
     * 必传，泳道环境
     */
    fun getXenv(): String

    /**
     * 选传，token
     */
    fun getToken(): String?

    /**
     * 选传，定时轮询时间
     */
    fun pollInterval(): Int?

    /**
     * 选传，更新服务域名
     */
    fun getUpdateHost(): String?

    /**
     * 日志回调
     */
    fun getLogger(): Logger
}
