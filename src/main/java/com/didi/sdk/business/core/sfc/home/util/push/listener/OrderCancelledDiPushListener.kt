/*
 * Turns a type 13 push message into an OrderCancelModel and passes it to the callback. Empty
 * messages, malformed JSON and messages without an oid are dropped, and parse failures are logged.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 乘客取消订单
 * @property block 解析成功后的回调
 */
class OrderCancelledDiPushListener(private val block: (OrderCancelModel) -> Unit) : CommonDiPushListener {
    companion object {
        private const val TAG = "OrderCancelledDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        if (StringUtils.isEmpty(msg)) return
        try {
            // optString gives an empty string when oid is absent, so the check below drops such
            // messages before any model is built.
            val oid = JSONObject(msg!!).optString("oid")
            if (StringUtils.isEmpty(oid)) return

            // text and tts are read without checks, so either may be empty in the model.
            val textField = JSONObject(msg).optString("text")
            val ttsText = JSONObject(msg).optString("tts")
            // The callback runs inside the try, so an exception it throws is also caught and
            // logged as a parse error.
            this.block(OrderCancelModel(oid, textField, ttsText))
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.getInstance().log(TAG, "parse passenger cancel err")
        }
    }

    override fun getTargetMsgType(): Int = 13
}
