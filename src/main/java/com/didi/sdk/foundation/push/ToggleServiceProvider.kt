/*
 * Exposes ToggleService as a no-argument function; invoke forwards to getToggleService, which
 * calls ToggleService.getInstance each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

private object ToggleServiceProvider : Function0<ToggleService> {
    override fun invoke(): ToggleService {
        return getToggleService()
    }

    fun getToggleService(): ToggleService {
        return ToggleService.getInstance()
    }
}
