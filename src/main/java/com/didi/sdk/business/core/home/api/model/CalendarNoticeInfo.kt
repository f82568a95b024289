package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A reminder to put in the calendar; times in seconds. */
class CalendarNoticeInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("start_time") val startTime: Long? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("advance_time") val advanceTime: Long? = null
) : Serializable
