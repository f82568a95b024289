/*
 * Gson model of the push; both fields default to null, so a payload lacking either still parses,
 * and toString lists both.
 */
package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/** Push 991005: the server got no location for a serving order. */
class ServingNoLocationMsg(
    @SerializedName("oid") val oid: String? = null,
    @SerializedName("order_status") val orderStatus: Int? = null
) {
    override fun toString() = "ServingNoLocationMsg(oid=$oid, orderStatus=$orderStatus)"
}
