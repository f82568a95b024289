/*
 * Gson fills this from the snake_case keys named in SerializedName, and a key the answer lacks
 * leaves its field null. The city id may come at the top level or inside data.
 */
package com.didi.sdk.foundation.location.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The geo server's answer to a reverse-geocode request: the place's city and address. */
class NGeoReverseResponse : BaseNetResponse() {
    @SerializedName("city_id") var cityId: String? = null
    @SerializedName("city") var city: String? = null
    @SerializedName("address") var address: String? = null
    @SerializedName("district") var district: String? = null
    @SerializedName("street") var street: String? = null
    @SerializedName("data") var data: Data? = null

    class Data {
        @SerializedName("city_id") var cityId: String? = null
        @SerializedName("city_name") var cityName: String? = null
        @SerializedName("county_id") var countyId: String? = null
    }
}
