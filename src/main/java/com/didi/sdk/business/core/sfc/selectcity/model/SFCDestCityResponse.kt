/*
 * current_city is parsed straight into an ExAddress row. city_info.address_list stays plain
 * Address items, which SfcUtil.groupCities turns into ExAddress rows per letter. Any level may be
 * null.
 */
package com.didi.sdk.business.core.sfc.selectcity.model

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.model.uimodel.ExAddress
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the SFC destination-city list: the current city and all cities. */
class SFCDestCityResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: Data? = null

    class Data(
        @SerializedName("current_city") val currentCity: ExAddress? = null,
        @SerializedName("city_info") val cityInfo: CityInfo? = null
    )

    class CityInfo(@SerializedName("address_list") val addressList: List<Address>? = null)
}
