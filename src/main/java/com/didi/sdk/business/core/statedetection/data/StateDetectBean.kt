/*
 * Holds the detection outcome as the UI uses it, with the block lists already parsed;
 * StateDetectPushMessage carries the same fields with those lists as JSON text. As a data class it
 * compares all eight fields. But StrongInfo, WeakInfo and their nested classes are plain classes,
 * so beans with equal but separately parsed lists are not equal. Numbers default to 0 and the rest
 * to null.
 */
package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/**
 * The detected listening state: status and texts, the strong blocks (a problem that stops orders,
 * with a button to fix it) and the weak ones (driver features to switch).
 */
data class StateDetectBean(
    val status: Int = 0,
    val text: String? = null,
    val level: Int = 0,
    val strongInfo: List<StrongInfo>? = null,
    val duration: Int = 0,
    val content: String? = null,
    val weakInfo: List<WeakInfo>? = null,
    val flag: Int = 0
) {
    class StrongInfo(
        @SerializedName("type") val type: Int = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("button") val button: Button? = null
    ) {
        class Button(
            @SerializedName("text") val text: String? = null,
            @SerializedName("url") val url: String? = null
        )
    }

    class WeakInfo(
        @SerializedName("title") val title: String? = null,
        @SerializedName("features") val features: List<DriverFeature>? = null
    ) {
        class DriverFeature(
            @SerializedName("feature") val feature: String? = null,
            @SerializedName("status") val status: Int = 0
        )
    }
}
