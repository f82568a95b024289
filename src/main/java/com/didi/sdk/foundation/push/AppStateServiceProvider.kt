/*
 * Exposes AppStateService as a no-argument function; invoke forwards to getAppStateService, which
 * calls AppStateService.getInstance each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

private object AppStateServiceProvider : Function0<AppStateService> {
    override fun invoke(): AppStateService {
        return getAppStateService()
    }

    fun getAppStateService(): AppStateService {
        return AppStateService.getInstance()
    }
}
