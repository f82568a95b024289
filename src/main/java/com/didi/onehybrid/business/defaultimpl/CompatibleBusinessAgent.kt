/*
 * Adapts a FusionSettingEngine to the BusinessAgent contract: most overrides call
 * getBusinessSettings() each time and forward to the matching method there, so nothing is cached
 * here. Two answers are fixed values, and the locale refresh runs both the base class and the
 * settings.
 */
package com.didi.onehybrid.business.defaultimpl

import android.content.Context

import com.didi.onehybrid.BusinessAgent
import com.didi.onehybrid.FusionSettingEngine
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

class CompatibleBusinessAgent constructor(
    private val fusionSettingEngine: FusionSettingEngine,
    context: Context?
) : BusinessAgent(context) {

    /**
     * The white-list answer comes from the settings' shouldIntercept. A null context returns false
     * without touching the settings.
     */
    override fun isWhiteUrl(context: Context?, url: String): Boolean {
        if (context == null) return false
        return fusionSettingEngine.getBusinessSettings().shouldIntercept(context, url)
    }

    /**
     * Always false, whatever the url and context.
     */
    override fun shouldIntercept(context: Context?, url: String?): Boolean {
        return false
    }

    override fun refreshAppLocale(context: Context) {
        // The base-class refresh runs first, then the settings get the same context.
        super.refreshAppLocale(context)
        fusionSettingEngine.getBusinessSettings().refreshAppLocale(context)
    }

    override fun getBusinessUA(): String {
        return fusionSettingEngine.getBusinessSettings().getBusinessUA()
    }

    override fun getCommonHeaders(): MutableMap<String, String> {
        return fusionSettingEngine.getBusinessSettings().getCommonHeaders()
    }

    override fun addCommonQuery(url: String): String {
        return fusionSettingEngine.getBusinessSettings().addCommonQuery(url)
    }

    override fun getUserPhone(): String {
        return "-1"
    }

    override fun getWhiteHost(): List<String> {
        return fusionSettingEngine.getBusinessSettings().getWhiteHost()
    }

    /**
     * Third-party URL interception is on exactly when the settings report the white-host list as
     * enabled.
     */
    override fun shouldInterceptThirdUrl(): Boolean {
        return fusionSettingEngine.getBusinessSettings().isWhiteHostEnabled()
    }

    override fun getThirdPageReminderData(context: Context): ThirdPageReminderData {
        return fusionSettingEngine.getBusinessSettings().getThirdPageReminderData(context)
    }

    override fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? {
        return fusionSettingEngine.getBusinessSettings().getHostInterceptListener()
    }

}
