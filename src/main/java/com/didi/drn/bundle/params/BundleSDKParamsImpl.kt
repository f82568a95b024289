/*
 * Adapts a BundleManagementModuleConfig to the IBundleSDKParams interface. City id, app version,
 * access key id, token and extra parameters are read from the config on every call.
 */
package com.didi.drn.bundle.params

import com.didi.drn.core.BundleManagementModuleConfig
import com.draberio.bundle.manager.IBundleSDKParams

class BundleSDKParamsImpl(val config: BundleManagementModuleConfig) : IBundleSDKParams {

    override fun getCityId(): Int {
        return config.cityId
    }

    override fun getAppVersion(): String {
        return config.appVersion
    }

    override fun getAccessKeyId(): Int {
        return config.accessKeyId
    }

    override fun getExtraParams(): MutableMap<String, Any?> {
        return config.extraParams
    }

    override fun getToken(): String {
        return config.token
    }

    /**
     * Both the interface version and the RN version are fixed literals here and are not read from
     * the config.
     */
    override fun getInterfaceVersion(): String {
        return "1.0.0"
    }

    override fun getRNVersion(): String {
        return "0.7403.303"
    }
}
