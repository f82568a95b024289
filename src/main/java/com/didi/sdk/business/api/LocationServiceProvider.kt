/*
 * Holds the callback through which a city-id lookup reports its result or its failure.
 */
package com.didi.sdk.business.api

/** The location service's callbacks. */
interface LocationServiceProvider {
    /** Told the city id that the current place resolved to, or that it could not be resolved. */
    interface GetCityIdCallback {
        fun onSuccess(cityId: String)
        fun onError()
    }
}
