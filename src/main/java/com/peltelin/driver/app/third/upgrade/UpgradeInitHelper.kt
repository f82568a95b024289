/*
 * Registers an upgrade configuration with the upgrade manager at startup. It prefers the app info
 * loaded for the Application and otherwise uses a small adapter that overrides only the host.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import com.didi.sdk.business.api.AppInfoLoader
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import kotlin.jvm.JvmStatic

object UpgradeInitHelper {
    const val API_HOST: String = "https://apm.service.example"

    @JvmStatic
    fun init(app: Application) {
        val appInfo = AppInfoLoader.getInstance().load(app)
        if (appInfo != null) {
            UpgradeManager.getInstance().setConfig(appInfo)
        } else {
            UpgradeManager.getInstance().setConfig(UpgradeConfigImpl())
        }
    }

    /**
     * Used only when loading app info returns null.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String = API_HOST
    }
}
