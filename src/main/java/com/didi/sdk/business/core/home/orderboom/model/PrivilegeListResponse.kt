/*
 * Gson model of the privilege list reply; data is null when the reply has no data object.
 */
package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the privilege list request for one boom date and range. */
class PrivilegeListResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: PrivilegeData? = null

    class PrivilegeData {
        /** One privilege row: title, highlighted text, subtitle and the page it opens. */
        class PrivilegeChildItem(
            @SerializedName("title") val title: String? = null,
            @SerializedName("highlight_text") val highlightText: String? = null,
            @SerializedName("subtitle") val subtitle: String? = null,
            @SerializedName("url") val url: String? = null
        )
    }
}
