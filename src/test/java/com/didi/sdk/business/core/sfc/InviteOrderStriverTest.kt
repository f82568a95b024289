/*
 * Exercises InviteOrderStriver, which strives for an invited order and, depending on the answer,
 * either polls the strive status or reports one outcome to a Listener. The first test answers with
 * errno 15011 and then success, and checks the strive request, the status query that follows the
 * 3-second wait, and that only onOrderSuccess fires, carrying the strived order id. The second
 * checks how parseStriveResponse maps errno, including unreadable input. The third keeps the
 * callback and replays answers after stop() to show that none reach the listener.
 */
package com.didi.sdk.business.core.sfc

import android.os.Looper
import com.didi.sdk.business.core.broadorder.model.StriveOrderResultCode
import com.didi.sdk.business.core.sfc.home.model.SFCInviteOrderStriveResult
import com.didi.sdk.business.core.sfc.home.util.invite.InviteOrderInfo
import com.didi.sdk.business.core.sfc.home.util.invite.InviteOrderStriver
import com.didi.sdk.business.testutil.LocalServer
import com.didi.sdk.foundation.net.BaseNetResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InviteOrderStriverTest {
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    /**
     * Records which callback ran and keeps the last result for field checks.
     */
    private class Outcome : InviteOrderStriver.Listener {
        val seen = mutableListOf<String>()
        var last: SFCInviteOrderStriveResult? = null
        override fun onOrderSuccess(result: SFCInviteOrderStriveResult) { seen += "success"; last = result }
        override fun onOrderStrived(result: SFCInviteOrderStriveResult) { seen += "strived"; last = result }
        override fun onOrderCanceled(result: SFCInviteOrderStriveResult) { seen += "canceled"; last = result }
        override fun onStriveOther(result: SFCInviteOrderStriveResult) { seen += "other"; last = result }
    }

    @Test
    fun waitAnswerPollsEveryThreeSecondsUntilTheOrderIsWon() {
        // Two answers are queued: the first leads to the status query, and the second answers that
        // query.
        local.answer("""{"errno":15011}""", """{"errno":0,"errmsg":"ok"}""")
        val outcome = Outcome()
        val striver = InviteOrderStriver()
        striver.startStrive(InviteOrderInfo("o-1", "t-1", "s"), outcome)
        LocalServer.waitUntil { local.server.requestCount == 1 }
        val strive = local.server.takeRequest()
        // The strive has its own path and sends the order id as oid.
        assertTrue(strive.path!!.startsWith("/dStriveSfcInviteOrder?"))
        assertEquals("o-1", strive.requestUrl!!.queryParameter("oid"))

        // The WAIT answer re-queries after 3 s.
        LocalServer.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS); outcome.seen.isNotEmpty() }
        // The second request is the status query, not another strive.
        assertTrue(local.server.takeRequest().path!!.startsWith("/dQuerySfcInviteStriveStatus?"))
        assertEquals(listOf("success"), outcome.seen)
        // The answer named no order, so the order being strived is filled in.
        assertEquals("o-1", outcome.last!!.orderID)
        striver.stop()
    }

    @Test
    fun errnoMapsToTheStriveResult() {
        // Mapping: errno 0 gives SUCCESS, 15004 STRIVED_ORDER, 15005 ORDER_CANCEL, and any other
        // errno, such as 7, gives OTHER.
        assertEquals(StriveOrderResultCode.SUCCESS, InviteOrderStriver.parseStriveResponse("""{"errno":0}""").striveOrderResultCode)
        assertEquals(StriveOrderResultCode.STRIVED_ORDER, InviteOrderStriver.parseStriveResponse("""{"errno":15004}""").striveOrderResultCode)
        assertEquals(StriveOrderResultCode.ORDER_CANCEL, InviteOrderStriver.parseStriveResponse("""{"errno":15005}""").striveOrderResultCode)
        assertEquals(StriveOrderResultCode.OTHER, InviteOrderStriver.parseStriveResponse("""{"errno":7}""").striveOrderResultCode)
        // Text that is not JSON and a JSON null both fall back to OTHER instead of throwing.
        assertEquals(StriveOrderResultCode.OTHER, InviteOrderStriver.parseStriveResponse("not json").striveOrderResultCode)
        assertEquals(StriveOrderResultCode.OTHER, InviteOrderStriver.parseStriveResponse("null").striveOrderResultCode)
    }

    @Test
    fun afterStopNeitherAnswersNorErrorsReachTheListener() {
        val outcome = Outcome()
        // The strive's answer and error arrive only after stop(), as a cancel that came too late would let them.
        val striver = object : InviteOrderStriver() {
            private var delegate: ResponseDelegate? = null
            // The callback is kept and no request goes out, so the test decides when answers
            // arrive.
            override fun requestStrive(orderInfo: InviteOrderInfo, callback: ResponseDelegate): Any? {
                delegate = callback
                return null
            }
            fun answerLate() {
                delegate!!.handleResponse("dStriveSfcInviteOrder", """{"errno":15004}""")
                delegate!!.onReceiveError("dStriveSfcInviteOrder", BaseNetResponse(-1, "late"))
            }
        }
        striver.startStrive(InviteOrderInfo("o-2", null, null), outcome)
        striver.stop()
        // Both a strive answer and an error arrive after stop; the listener must see neither.
        striver.answerLate()
        // Ten seconds is long enough for any 3-second poll the late answer could have scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), outcome.seen)
    }
}
