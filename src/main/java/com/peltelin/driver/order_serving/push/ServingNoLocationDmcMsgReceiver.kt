/*
 * Receives push messages of the single type listed by getTargetMsgTypes. It logs the raw body,
 * then reports the body's oid and orderStatus as a tracking event. It changes no order state.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg

class ServingNoLocationDmcMsgReceiver : DmcDiPushListener<ServingNoLocationMsg> {
    override fun onReceived(dmcMsg: DmcMsg<ServingNoLocationMsg>) {
        ErrorReporter.getInstance().info(
            "ServingNoLocationDmcMsgReceiver -> ",
            "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.body.toString()}"
        )

        // A null body is logged above but never tracked.
        val bodyMsg = dmcMsg.body ?: return

        Tracker.getInstance().track(
            "hh_tech_serving_no_location_push_resp_ck",
            mapOf(
                "oid" to bodyMsg.oid,
                "order_status" to bodyMsg.orderStatus
            )
        )

    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991005)
    }
}
