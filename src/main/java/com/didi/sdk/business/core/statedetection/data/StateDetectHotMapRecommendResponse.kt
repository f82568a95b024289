/*
 * Here data is itself the JSON array, mapped straight to recommendList; it is null when the reply
 * has no data.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the hot-map recommendations shown under a detection. */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {

    @SerializedName("data")
    val recommendList: List<Recommend>? = null

    class Recommend(
        @SerializedName("name") val name: String? = null,
        @SerializedName("distance") val distance: String? = null
    )
}
