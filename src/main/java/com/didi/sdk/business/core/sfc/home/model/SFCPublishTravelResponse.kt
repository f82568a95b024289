/*
 * Gson maps data.tip; data, and so the tip, is null when the reply sends no data object.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of publishing a travel; tip is shown to the driver. */
class SFCPublishTravelResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: Data? = null

    class Data(@SerializedName("tip") val tip: String? = null)
}
