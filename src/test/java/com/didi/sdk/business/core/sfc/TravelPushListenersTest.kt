/*
 * Checks that three push listeners each claim their own message type and turn a JSON payload into
 * a model passed to their callback. Payloads missing a required field, non-JSON text and null
 * reach no callback. All three callbacks append to one shared list, so the final assertion also
 * fixes the order in which they fired.
 */
package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TravelPushListenersTest {

    @Test
    fun pushTypesParseIntoTheirModelsAndIncompletePushesAreDropped() {
        // Each callback adds one line built from the parsed model's fields, so a wrongly parsed
        // field shows up as a mismatched string.
        val got = mutableListOf<String>()
        val cancel = OrderCancelledDiPushListener { got += "cancel ${it.oid} ${it.text} ${it.tts}" }
        val paid = OrderPayMsgDiPushListener { got += "paid ${it.oid}" }
        val travel = TravelCancelMsgDiPushListener { got += "travel ${it.travelId} ${it.text}" }
        // The numbers are taken as given; the test only pins each listener to a distinct message
        // type.
        assertEquals(listOf(13, 303, 3300), listOf(cancel.getTargetMsgType(), paid.getTargetMsgType(), travel.getTargetMsgType()))

        cancel.onReceived("""{"oid":"o1","text":"乘客取消","tts":"订单已取消"}""")
        paid.onReceived("""{"oid":"o2"}""")
        travel.onReceived("""{"travel_id":"t3","text":"行程取消"}""")
        // These three inputs must be rejected without throwing, since a throw would end the test.
        // The list ends with exactly three entries, which shows none of them reached a callback.
        cancel.onReceived("""{"text":"no oid"}""")
        paid.onReceived("not json")
        travel.onReceived(null)
        assertEquals(listOf("cancel o1 乘客取消 订单已取消", "paid o2", "travel t3 行程取消"), got)
    }
}
