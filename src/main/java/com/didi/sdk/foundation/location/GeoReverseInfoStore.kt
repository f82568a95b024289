/*
 * Eagerly created single instance. save keeps nothing here and passes just the city id and name on
 * to LocationInfo.updateCity.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.LocationInfo

/**
 * Takes the place the last city-id lookup resolved to: its city becomes the driver's current city
 * in LocationInfo (which the next lookup sends).
 */
class GeoReverseInfoStore private constructor() {
    fun save(address: String?, cityId: String, cityName: String?, district: String?, street: String?, countyId: String?) {
        LocationInfo.getInstance().updateCity(cityId, cityName)
    }

    companion object {
        private val theInstance = GeoReverseInfoStore()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
