/*
 * Gson fills this from the push JSON by the snake_case names; keys that are missing leave the
 * fields null.
 */
package com.peltelin.driver.app.third.audiorecorder.push.model

import com.google.gson.annotations.SerializedName

/** Push 991004: the recording flag ([msgType], 1 = record) of a business's serving orders changed. */
class PushRecordMsg(
    @SerializedName("business_id") val businessId: Int? = null,
    @SerializedName("msg_type") val msgType: Int? = null
) {
    override fun toString() = "PushRecordMsg(businessId=$businessId, msgType=$msgType)"
}
