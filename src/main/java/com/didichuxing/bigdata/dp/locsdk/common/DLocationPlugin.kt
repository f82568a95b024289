/*
 * Describes a location provider plugin that is found by alias through the SPI ServiceLoader. Each
 * lifecycle and listener method has a default body that only writes a log line. That line is
 * tagged with the alias from the implementing class's ServiceProvider annotation.
 * getDLocationPlugin maps an alias to a loaded plugin. It falls back to the ALIAS_DEFAULT provider
 * when none is registered for the requested alias.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface DLocationPlugin {

    /**
     * 实现类上的 ServiceProvider 注解
     */
    public val serviceProvider: ServiceProvider?
        get() = javaClass.getAnnotation(ServiceProvider::class.java)

    /**
     * 启动定位功能
     */
    public fun start() {
        LogHelper.logBamai("${serviceProvider?.alias} start")
    }

    /**
     * 停止定位功能
     *
     */
    public fun stop() {
        LogHelper.logBamai("${serviceProvider?.alias} stop")
    }


    /**
     * 重新启动定位
     *
     */
    public fun reStart() {
        LogHelper.logBamai("${serviceProvider?.alias} reStart")
    }


    /**
     * 销毁定位服务
     */
    public fun destroy() {
        LogHelper.logBamai("${serviceProvider?.alias} destroy")
    }

    /**
     * 添加定位监听器
     */
    public fun setLocationListener(locationListener: DLocationListener) {
        LogHelper.logBamai("${serviceProvider?.alias} setLocationListener ${locationListener.javaClass.name}")
    }

    /**
     * 移除定位监听器
     */
    public fun removeLocationListener(locationListener: DLocationListener) {
        LogHelper.logBamai("${serviceProvider?.alias} removeLocationListener ${locationListener.javaClass.name}")
    }



    companion object {
        const val ALIAS_NLP = "alias_nlp"
        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_DIDI_FLP = "alias_didi_flp"
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_DIDI_BD = "alias_didi_bd"
        const val ALIAS_DEFAULT = "alias_default"

        /**
         * The annotation only records the intended aliases; nothing here checks the argument
         * against them.
         */
        @Alias(ALIAS_DEFAULT, ALIAS_GPS, ALIAS_NLP, ALIAS_DIDI_VDR, ALIAS_DIDI_FLP, ALIAS_DIDI_RTK, ALIAS_DIDI_BD, ALIAS_DIDI_WIFI)
        public fun getDLocationPlugin(alias: String): DLocationPlugin {
            // The result is compared with null because no provider may be registered for this
            // alias; the default alias is then loaded instead.
            var dLocationPlugin = ServiceLoader.load(DLocationPlugin::class.java, alias).get()
            if (dLocationPlugin == null) {
                dLocationPlugin = ServiceLoader.load(DLocationPlugin::class.java, ALIAS_DEFAULT).get()
            }
            return dLocationPlugin
        }

        /**
         * 可用的定位插件别名
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(vararg val values: String)
    }

}
