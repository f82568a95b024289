package com.didi.sdk.business.core.sfc.pre.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the travel-route dialog shows: a title and the route's stops in order. */
class SFCRouteDialogModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("stops") val stops: List<String>? = null
) : Serializable
