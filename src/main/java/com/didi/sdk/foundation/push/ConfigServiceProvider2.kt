/*
 * Exposes ConfigService as a no-argument function; invoke forwards to getConfigService, which
 * calls ConfigService.getInstance each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

private object ConfigServiceProvider2 : Function0<ConfigService> {
    override fun invoke(): ConfigService {
        return getConfigService()
    }

    fun getConfigService(): ConfigService {
        return ConfigService.getInstance()
    }
}
