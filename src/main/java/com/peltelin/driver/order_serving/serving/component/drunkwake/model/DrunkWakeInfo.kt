/*
 * Gson response wrapper: the base response carries the status fields, and data holds the reminder,
 * staying null when the server sends no data block.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The drunk-driving reminder for an order: whether to show it, and its texts. */
class DrunkWakeInfo : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    /**
     * show is an int flag defaulting to 0 when absent; the texts may be null.
     */
    class Data(
        @SerializedName("show") val show: Int = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("content") val content: String? = null
    ) : Serializable
}
