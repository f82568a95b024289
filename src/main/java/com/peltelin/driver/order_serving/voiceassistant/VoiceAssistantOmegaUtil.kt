/*
 * Sends the tracking event for the voice assistant card being shown. order_id is added to the
 * parameters only when an order id is given.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.Tracker

/**
 * @Description omega埋点上传
 */
class VoiceAssistantOmegaUtil {
    companion object {
        /**
         * 语音助手入口卡片展示埋点
         */
        @JvmStatic
        fun voiceAssistantCardShow(orderId: String?) {
            val params = mutableMapOf<String, Any>()
            orderId?.let { params["order_id"] = it }
            Tracker.getInstance().track("hh_voice_assistant_card_sw", params)
        }
    }
}
