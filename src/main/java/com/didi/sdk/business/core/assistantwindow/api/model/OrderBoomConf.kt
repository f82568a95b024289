/*
 * Gson model in which every field is nullable and defaults to null. A key missing from the JSON
 * leaves its field null rather than failing, so readers must check each value.
 */
package com.didi.sdk.business.core.assistantwindow.api.model

import com.google.gson.annotations.SerializedName

/**
 * When orders boom: ranges sorted by end time (server seconds), and how many seconds before a
 * boom the driver is told it is coming.
 */
data class OrderBoomConf(
    @SerializedName("latest_drv_boom_time_diff") val latestDrvBoomTimeDiff: Long? = null,
    @SerializedName("boom_ranges") val boomRanges: List<BoomRange>? = null
) {
    data class BoomRange(
        @SerializedName("start_time") val startTime: Long? = null,
        @SerializedName("end_time") val endTime: Long? = null
    )
}
