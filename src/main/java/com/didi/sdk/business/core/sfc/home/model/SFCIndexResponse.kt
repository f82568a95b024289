/*
 * Gson maps data to title, subtitle, serv_info and tabs, all nullable. title and subtitle feed
 * SFCHomeInfoManager.buildHeadInfo, and ServInfo is the type a HeadListItem.ServInfo row wraps.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the SFC home index: header texts, service info and tabs. */
class SFCIndexResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: Data? = null

    class Data(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("serv_info") val servInfo: ServInfo? = null,
        @SerializedName("tabs") val tabs: List<TabItem>? = null
    )

    class ServInfo(
        @SerializedName("text") val text: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
