/*
 * Gson fills data from the reply's data object; travelStatus stays null when the reply omits that
 * field.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the travel status check. */
class CheckTravelStatusResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: Data? = null

    class Data(@SerializedName("travel_status") val travelStatus: Int? = null)
}
