/*
 * Exposes LocationService as a no-argument function; invoke forwards to getLocationService, which
 * calls LocationService.getInstance each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

private object LocationServiceProvider : Function0<LocationService> {
    override fun invoke(): LocationService {
        return getLocationService()
    }

    fun getLocationService(): LocationService {
        return LocationService.getInstance()
    }
}
