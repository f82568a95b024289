package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.LocationInfo

/**
 * Keeps the place the last city-id lookup resolved to; its city becomes the driver's current city
 * in LocationInfo (which the next lookup sends).
 */
class GeoReverseInfoStore private constructor() {
    class Info(
        val address: String?,
        val cityId: String,
        val cityName: String?,
        val district: String?,
        val street: String?,
        val countyId: String?
    )

    @Volatile
    var last: Info? = null
        private set

    fun save(address: String?, cityId: String, cityName: String?, district: String?, street: String?, countyId: String?) {
        last = Info(address, cityId, cityName, district, street, countyId)
        LocationInfo.getInstance().updateCity(cityId, cityName)
    }

    companion object {
        private val theInstance = GeoReverseInfoStore()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
