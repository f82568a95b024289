/*
 * Gson model of the push payload. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor, and fields missing from the JSON keep an empty id, type 0 and null
 * content.
 */
package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/** Push 991008: a dialog to show for the orders in [orderId]; [content] is an InterceptModel as JSON. */
class CommonDialogDmcResultMsg(
    @SerializedName("oid") val orderId: String = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("content") val content: String? = null
) {
    override fun toString() = "CommonDialogDmcResultMsg(orderId=$orderId, type=$type, content=$content)"
}
