/*
 * Exposes ContextProviderService as a no-argument function; invoke forwards to
 * getContextProviderService, which calls ContextProviderService.getInstance on every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

private object ContextProviderServiceProvider : Function0<ContextProviderService> {
    override fun invoke(): ContextProviderService {
        return getContextProviderService()
    }

    fun getContextProviderService(): ContextProviderService {
        return ContextProviderService.getInstance()
    }
}
