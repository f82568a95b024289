/*
 * Exposes RequestEnvService as a no-argument function; invoke forwards to getRequestEnvService,
 * which calls RequestEnvService.getInstance each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

private object RequestEnvServiceProvider : Function0<RequestEnvService> {
    override fun invoke(): RequestEnvService {
        return getRequestEnvService()
    }

    fun getRequestEnvService(): RequestEnvService {
        return RequestEnvService.getInstance()
    }
}
