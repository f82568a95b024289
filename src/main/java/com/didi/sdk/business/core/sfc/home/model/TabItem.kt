package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName

/** A tab of the SFC home page. */
class TabItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: Int = 0
)
