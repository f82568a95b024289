/*
 * A Gson-mapped network response whose optional data holds an integer status, a toast text and a
 * title string. Data implements Serializable.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DBanResponse(
    @SerializedName(value = "data")
    val data: Data?
) : BaseNetResponse() {
    class Data(
        @SerializedName(value = "status")
        val status: Int,
        @SerializedName(value = "toast_text")
        val toastText: String,
        @SerializedName(value = "has_baned_title")
        val hasBanedTitle: String,

    ) : Serializable
}
