/*
 * Each Travel has travel_id, title and status. status defaults to 0 when the reply omits it, the
 * strings stay null, and list is null when absent.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the driver's SFC travel list. */
class SFCTravelResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: Data? = null

    class Data(@SerializedName("list") val list: List<Travel>? = null)

    class Travel(
        @SerializedName("travel_id") val travelId: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("status") val status: Int = 0
    )
}
