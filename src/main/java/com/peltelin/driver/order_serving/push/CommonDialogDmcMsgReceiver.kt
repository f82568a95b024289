/*
 * Receives push messages of the single type listed by getTargetMsgTypes and logs each one. If the
 * body belongs to the cached current order and is the pick-up scene, its content JSON is parsed
 * into an InterceptModel. That model is passed to ArrivedInterceptUtil.showPickupCommonDialog. A
 * missing body, no current order, a disabled isArrivedAppointEnabled or unparsable content ends
 * handling without error.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.StringUtils
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil

class CommonDialogDmcMsgReceiver : DmcDiPushListener<CommonDialogDmcResultMsg> {
    override fun onReceived(dmcMsg: DmcMsg<CommonDialogDmcResultMsg>) {
        ErrorReporter.getInstance().info(
            "CommonDialogDmcMsgReceiver -> ",
            "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.body.toString()}"
        )
        // Logging comes before this check, so a null body is still recorded, as the text "null".
        val bodyMsg = dmcMsg.body ?: return
        val info: NOrderInfo = OrderCacheManager.getInstance().currentOrder ?: return
        // 仅处理与当前订单匹配的推送
        if (!StringUtils.isEmpty(bodyMsg.orderId) && bodyMsg.orderId.contains(info.mOrderId)) {
            if (bodyMsg.type == CommonDialogShowSceneType.SCENE_TYPE_PICK_UP) {
                // 这里处理行前弹窗！！
                if(!info.isArrivedAppointEnabled)
                    return
                val model = parseFromPushMsg(bodyMsg.content) ?: return
                ArrivedInterceptUtil.showPickupCommonDialog(model)
            }
        }
    }

    /**
     * Returns null for empty input and for anything Gson throws, so malformed content is handled
     * the same as absent content.
     */
    private fun parseFromPushMsg(json: String?): InterceptModel? {
        if (StringUtils.isEmpty(json)) return null
        return try {
            Gson().fromJson(json, InterceptModel::class.java)
        } catch (t: Throwable) {
            null
        }
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991008)
    }
}
