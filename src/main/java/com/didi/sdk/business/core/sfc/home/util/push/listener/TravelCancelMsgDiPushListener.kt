/*
 * Handles type 3300 trip-cancel push messages. Each raw payload is logged, then travel_id and text
 * are read from the JSON and passed to the callback as a TravelCancelModel.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 行程取消推送
 *
 * @property block 解析成功后的回调
 */
class TravelCancelMsgDiPushListener(private val block: (TravelCancelModel) -> Unit) : CommonDiPushListener {

    companion object {
        private const val TAG = "TravelCancelMsgDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        val info = "commonMsgType = ${this.getTargetMsgType()}, data = $msg"
        ErrorReporter.getInstance().log(TAG, info)

        parseFromPushMsg(msg)
    }

    private fun parseFromPushMsg(msg: String?) {
        // A blank message returns here, before any JSON parsing, so it never reaches the error
        // log.
        if (StringUtils.isEmpty(msg)) return

        try {
            // The JSON is parsed once and reused for both fields.
            val obj = JSONObject(msg!!)
            val travelId = obj.optString("travel_id")
            val text = obj.optString("text")
            // Only travel_id is required, so a message with an empty text still produces a model.
            if (StringUtils.isEmpty(travelId)) return
            block(TravelCancelModel(travelId, text))
        } catch (e: Exception) {
            // No stack trace is printed here, and only the fixed message is logged, not the
            // exception's details.
            ErrorReporter.getInstance().log(TAG, "parse error")
        }
    }

    override fun getTargetMsgType(): Int = 3300
}
