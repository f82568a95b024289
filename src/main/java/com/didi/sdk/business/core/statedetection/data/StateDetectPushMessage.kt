package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/** The detection result as the push delivers it; the block lists come as JSON text. */
class StateDetectPushMessage(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("strong_info") val strongInfoJson: String? = null,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("content") val content: String? = null,
    @SerializedName("weak_info") val weakInfoJson: String? = null,
    @SerializedName("flag") val flag: Int = 0
)
