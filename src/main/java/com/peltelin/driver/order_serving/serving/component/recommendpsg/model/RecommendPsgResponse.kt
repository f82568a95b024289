/*
 * Gson model of the recommendation reply: base status fields plus an optional data block whose
 * title and content may each be null.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A passenger recommended to share the current ride. */
class RecommendPsgResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data(
        @SerializedName("title") val title: String? = null,
        @SerializedName("content") val content: String? = null
    ) : Serializable
}
