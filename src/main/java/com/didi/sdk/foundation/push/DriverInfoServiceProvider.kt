/*
 * Exposes DriverInfoService as a no-argument function; invoke forwards to getDriverInfoService,
 * which calls DriverInfoService.getInstance each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

private object DriverInfoServiceProvider : Function0<DriverInfoService> {
    override fun invoke(): DriverInfoService {
        return getDriverInfoService()
    }

    fun getDriverInfoService(): DriverInfoService {
        return DriverInfoService.getInstance()
    }
}
