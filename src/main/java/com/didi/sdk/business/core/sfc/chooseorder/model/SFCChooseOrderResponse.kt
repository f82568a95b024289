/*
 * Gson model of the choose-order reply; data carries a title and a text, each null when missing,
 * and data itself is null when absent.
 */
package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the SFC choose-order requests; data is what the page shows. */
class SFCChooseOrderResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: Data? = null

    class Data(
        @SerializedName("title") val title: String? = null,
        @SerializedName("text") val text: String? = null
    )
}
