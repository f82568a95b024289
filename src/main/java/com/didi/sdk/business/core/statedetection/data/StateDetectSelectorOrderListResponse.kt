/*
 * data maps to orderList, which holds the card's title, head icon and orders.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the selectable (cyborg) order list shown under a detection. */
class StateDetectSelectorOrderListResponse : BaseNetResponse() {

    @SerializedName("data")
    val orderList: Data? = null

    class Data(
        @SerializedName("title") val title: String? = null,
        @SerializedName("head_icon_url") val headIconUrl: String? = null,
        @SerializedName("orders") val orders: List<SelectorOrder>? = null
    )

    /**
     * hasNext is transient, so Gson leaves it false and code must set it after parsing. For three
     * orders it would be true, true, false.
     */
    class SelectorOrder(
        @SerializedName("from") val from: String? = null,
        @SerializedName("to") val to: String? = null,
        @SerializedName("price") val price: String? = null
    ) {
        /** Whether another order follows this one in the card (draws the divider). */
        @Transient
        var hasNext: Boolean = false
    }
}
