/*
 * Receives push messages of the single type declared below and, after logging each one, passes its
 * body's businessId and msgType to the shared order cache through updateRecord.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg> {

    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        ErrorReporter.getInstance().info("OrderServingRecordDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.body}" )

        // A null body is only logged; the order cache is left untouched.
        dmcMsg.body?.run {
             OrderCacheManager.getInstance().updateRecord(this.businessId,this.msgType)
        }
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991004)
    }
}
