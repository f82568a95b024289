/*
 * Exposes AppInfoService as a no-argument function; invoke forwards to getAppInfoService, which
 * calls AppInfoService.getInstance each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

private object AppInfoServiceProvider : Function0<AppInfoService> {
    override fun invoke(): AppInfoService {
        return getAppInfoService()
    }

    fun getAppInfoService(): AppInfoService {
        return AppInfoService.getInstance()
    }
}
