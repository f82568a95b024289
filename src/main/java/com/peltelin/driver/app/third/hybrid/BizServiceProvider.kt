/*
 * Supplies the mode-setting and online services through the WebServiceInitConfig overrides,
 * building each one on its first request and returning that same instance on every later call.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

class BizServiceProvider : WebServiceInitConfig {
    /**
     * Default lazy is synchronized, so concurrent first calls still construct only one instance of
     * each service.
     */
    private val modeSettingsDelegate: Lazy<HybridInitHelper.BizModeSettingService> = lazy { HybridInitHelper.BizModeSettingService() }
    private val onlineServiceDelegate: Lazy<HybridInitHelper.BizOnlineService> = lazy { HybridInitHelper.BizOnlineService() }

    override fun getModeSettingService(): HybridInitHelper.BizModeSettingService = readModeSettings()

    override fun getOnlineService(): HybridInitHelper.BizOnlineService = readOnlineService()

    private fun readModeSettings(): HybridInitHelper.BizModeSettingService {
        return modeSettingsDelegate.value
    }

    private fun readOnlineService(): HybridInitHelper.BizOnlineService {
        return onlineServiceDelegate.value
    }
}
