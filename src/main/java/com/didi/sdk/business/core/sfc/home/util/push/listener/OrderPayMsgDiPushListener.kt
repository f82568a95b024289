/*
 * Handles type 303 push messages. Each raw payload is logged first, then the order id is parsed
 * out and passed to the callback as an OrderPaidModel.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 支付完成
 *
 * @property block 解析成功后的回调
 */
class OrderPayMsgDiPushListener(private val block: (OrderPaidModel) -> Unit) : CommonDiPushListener {

    companion object {
        private const val TAG = "OrderPayMsgDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        // Logging happens before parsing, so empty or malformed payloads are still recorded.
        val info = "commonMsgType = ${this.getTargetMsgType()}, data = $msg"
        ErrorReporter.getInstance().log(TAG, info)

        parseFromPushMsg(msg)
    }

    /**
     * Returns silently on an empty message or a missing oid. Only a JSON failure or an exception
     * thrown by the callback reaches the error log.
     */
    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) return

        try {
            val oid = JSONObject(msg!!).optString("oid")

            if (StringUtils.isEmpty(oid)) return
            this.block(OrderPaidModel(oid))
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.getInstance().log(TAG, "parse error")
        }
    }

    /**
     * The type number for this listener, which onReceived also puts in the logged line.
     */
    override fun getTargetMsgType(): Int = 303
}
