/*
 * Holds the activity list under data.list, each entry with a title and url. data and list are null
 * when the reply leaves them out.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the SFC home activities. */
class SFCActResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: Data? = null

    class Data(@SerializedName("list") val list: List<Act>? = null)

    class Act(
        @SerializedName("title") val title: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
