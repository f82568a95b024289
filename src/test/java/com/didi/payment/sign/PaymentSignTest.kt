/*
 * Drives the payment sign module against a MockWebServer whose URL stands in for the wallet and
 * RPC hosts. It covers the repository's sign, poll and cancel requests, the month-pay flow on sign
 * and resume, the bank card and marketing view models, and event tracking. setUp logs in a user
 * and sets a city, and those values (token tk, uid u1, city 12) reappear in query strings, bodies
 * and tracked attributes. Each response is enqueued before the call that consumes it and read back
 * with take, so the queued answers must match the requests the code makes in number and order.
 */
package com.didi.payment.sign

import android.app.Activity
import android.app.Application
import com.didi.payment.sign.sdk.open.callback.SignListener
import com.didi.payment.sign.sdk.open.result.ChannelCodes
import com.didi.payment.sign.sdk.open.result.SignActions
import com.didi.payment.sign.sdk.server.SignRepository
import com.didi.payment.sign.sdk.server.bean.SignCancelResult
import com.didi.payment.sign.sdk.server.bean.SignResult
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didi.payment.sign.sdk.sign.monthpay.MonthPayImpl
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.track.SignTracker
import com.didi.payment.sign.track.TrackConstants
import com.didi.payment.sign.viewmodel.BankCardViewModel
import com.didi.payment.sign.viewmodel.SignMarketingViewModel
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.testutil.LocalServer
import com.didichuxing.foundation.rpc.neheetdurhrdsjvdwnfzy
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.JsonParser
import com.xiaojukeji.finance.hebe.HebeManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentSignTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    /**
     * Records the single success value or IOException delivered to a neheetdurhrdsjvdwnfzy
     * callback; tests poll these fields with LocalServer.waitUntil because the answer arrives
     * asynchronously.
     */
    class Got<T> : neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<T> {
        var value: T? = null
        var error: IOException? = null
        override fun onSuccess(value: T) { this.value = value }
        override fun onFailure(exception: IOException) { error = exception }
    }

    @Before
    fun setUp() {
        server.start()
        val here = server.url("/").toString().trimEnd('/')
        // All three host settings point at the mock server, so every request below lands on it.
        listOf("wallet_api_host", "rpc_api_example", "rpc_service_example").forEach { AppSettings.set(it, here) }
        UserStore.getInstance().login("tk", "u1", "130")
        LocationInfo.getInstance().updateCity("12", "Oslo")
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Waits at most five seconds for the next request; the !! turns a missing request into a test
     * failure.
     */
    private fun take(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    @Test
    fun signRepositorySendsTheChannelsParamsToTheWallet() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"sign_url":"https://pay/sign"}"""))
        val signed = Got<SignResult>()
        // The empty string argument leaves return_url out of the query altogether, as the null at
        // the end of the expected list shows.
        SignRepository(app).sign(ChannelCodes.QQ, 2, "wx1", "", "cb=1", signed)
        LocalServer.waitUntil { signed.value != null }
        assertEquals("https://pay/sign", signed.value!!.signUrl)
        val url = take().also { assertEquals("peltelin_driver", it.getHeader("appId")) }.requestUrl!!
        assertEquals("/web_wallet/passenger/withholdSign", url.encodedPath)
        // The expected values pair position by position with the names below: ChannelCodes.QQ is
        // sent as channel_id 194, and sign_scene is 1 although no scene is passed in.
        assertEquals(listOf("194", "2", "1", "wx1", "cb=1", "tk", "12", null),
            listOf("channel_id", "bind_type", "sign_scene", "sign_channel_appid", "callback_params", "token", "city_id", "return_url").map { url.queryParameter(it) })

        server.enqueue(MockResponse().setBody("""{"errno":0,"status":1}"""))
        val polled = Got<SignStatus>()
        // With both counts at 0 the poll sends polling_times 0 and leaves action_type and
        // sign_scene out.
        SignRepository(app).pollSignStatus(ChannelCodes.WECHAT, 0, 0, polled)
        LocalServer.waitUntil { polled.value != null }
        val poll = take().requestUrl!!
        assertEquals(listOf("0", null, null), listOf("polling_times", "action_type", "sign_scene").map { poll.queryParameter(it) })

        // A 502 with an HTML body reaches the callback as onFailure, so the test waits for error
        // rather than value.
        server.enqueue(MockResponse().setResponseCode(502).setBody("<html>bad gateway</html>"))
        val cancel = Got<SignCancelResult>()
        SignRepository(app).cancelSign(ChannelCodes.ALIPAY, SignActions.ActionType.CANCEL, cancel)
        LocalServer.waitUntil { cancel.error != null }
        // SignActions.ActionType.CANCEL is sent as action_type 36.
        assertEquals("36", take().requestUrl!!.queryParameter("action_type"))
        assertTrue(ChannelCodes.isSupported(408) && !ChannelCodes.isSupported(135))
    }

    /**
     * Shared by the month-pay tests: a successful run adds errno/channelId from onResult and then
     * ok from onSuccess, leaving exactly two entries.
     */
    private val events = mutableListOf<String>()
    private val listener = object : SignListener {
        override fun onResult(errno: Int, channelId: String?, errorMsg: String?) { events += "$errno/$channelId" }
        override fun onSuccess() { events += "ok" }
        override fun onFailure() { events += "fail" }
    }

    @Test
    fun monthPayPollsTheWalletOnceWhenTheHostResumes() {
        // Created but not resumed, so the test controls when onActivityResume runs.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        server.enqueue(MockResponse().setBody("""{"errno":0,"status":1}"""))
        val pay = MonthPayImpl(activity)
        assertTrue(pay.isInstalled)
        pay.sign(SignParam(), listener) // the finance SDK stand-in refuses; the next resume polls
        // The first resume after an unfinished sign sends one polling request, and its status 1
        // answer reports 1/408 and then ok to the listener.
        pay.onActivityResume()
        LocalServer.waitUntil { events.size == 2 }
        assertEquals(listOf("1/408", "ok"), events)
        val poll = take().requestUrl!!
        assertEquals("/web_wallet/passenger/withholdPollingQuery", poll.encodedPath)
        // The poll carries channel_id 408 and action_type 24.
        assertEquals(listOf("408", "24"), listOf("channel_id", "action_type").map { poll.queryParameter(it) })
        // A second resume sends nothing: after the pause the server has still seen only the one
        // request.
        pay.onActivityResume()
        Thread.sleep(200)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun monthPayAsksForTheSignInfoOnceTheFreePasswordFlowSucceeds() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        server.enqueue(MockResponse().setBody("""{"errno":0,"status":1}"""))
        // Allowing HebeManager to open lets sign go on into the free-password flow; the flag is
        // turned back off in finally so later tests find it closed even if sign throws.
        HebeManager.setOpenAllowed(true)
        val pay = MonthPayImpl(activity)
        try {
            pay.sign(SignParam(), listener)
        } finally {
            HebeManager.setOpenAllowed(false)
        }
        LocalServer.waitUntil { events.size == 2 }
        assertEquals(listOf("1/408", "ok"), events)
        // When that flow succeeds, the module asks for withholdSignInfo instead of polling.
        assertEquals("/web_wallet/passenger/withholdSignInfo", take().requestUrl!!.encodedPath)
        pay.onActivityResume() // back from the finance SDK's page: the result is in, nothing is polled
        Thread.sleep(200)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun bankCardIsAskedForWithTheTokenAndHeld() {
        val model = BankCardViewModel(app)
        // Without a token this query sends nothing; only one request ever reaches the server.
        model.queryBankCard()
        server.enqueue(MockResponse().setBody("""{"errno":0,"bank_name":"DNB","card_tail":"4242"}"""))
        // Setting the token LiveData directly is enough for the next query to use it.
        model.token.value = "tok-b"
        model.queryBankCard()
        val request = take()
        assertEquals("POST /web_wallet/passenger/bankCardInfo", "${request.method} ${request.path}")
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        // The JSON body carries the token just set and the appid 130000.
        assertEquals(listOf("tok-b", "130000"), listOf("token", "appid").map { body[it].asString })
        LocalServer.waitUntil { model.bankCardInfo.value != null }
        assertEquals("4242", model.bankCardInfo.value!!.cardTail)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun marketingDeliversOnlyAnswersWithErrNoZero() {
        val model = SignMarketingViewModel(app)
        server.enqueue(MockResponse().setBody("""{"errNo":0,"title":"5% off"}"""))
        // Three answers are queued for three calls in order; the second, with errNo 3, reaches its
        // callback as null.
        server.enqueue(MockResponse().setBody("""{"errNo":3}"""))
        server.enqueue(MockResponse().setBody("""{"errNo":0,"title":"Done"}"""))
        val got = mutableListOf<String?>()
        // The channel id given as an Int is sent as the string "133" in the JSON body, alongside
        // event show_content and the location argument.
        model.requestSignMarketingInfo(hashMapOf("channel_id" to 133), "home") { got += it?.title }
        LocalServer.waitUntil { got.size == 1 }
        model.requestSignMarketingInfo(hashMapOf(), "home") { got += it?.title }
        LocalServer.waitUntil { got.size == 2 }
        model.requestSignSuccessDialog(hashMapOf("event" to "x")) { got += it.title }
        LocalServer.waitUntil { got.size == 3 }
        assertEquals(listOf("5% off", null, "Done"), got)
        val body = JsonParser.parseString(take().body.readUtf8()).asJsonObject
        assertEquals(listOf("show_content", "home", "133"), listOf("event", "location", "channel_id").map { body[it].asString })
        // Only the path of the second request is checked; a takeRequest without a timeout is
        // enough because the earlier wait already saw its answer.
        assertEquals("/freepay/info", server.takeRequest().path)
        // The success dialog request sends event sign_result.
        assertEquals("sign_result", JsonParser.parseString(take().body.readUtf8()).asJsonObject["event"].asString)
    }

    @Test
    fun signEventsCarryTheUserAndCity() {
        // trackEvent attaches the logged-in uid and the city id from setUp as passenger_id and
        // city_id.
        SignTracker.trackEvent(app, TrackConstants.EventNames.SIGN_CHANNEL_CK)
        SignTracker.trackBindError(ChannelCodes.ALIPAY, "denied")
        // A bind error for NETBANK is never tracked, while the ALIPAY one is tracked under its own
        // event name with errMsg.
        SignTracker.trackBindError(ChannelCodes.NETBANK, "ignored")
        val events = OmegaSDK.trackedEvents().takeLast(2)
        assertEquals(mapOf("passenger_id" to "u1", "city_id" to "12"), events[0].attrs)
        assertEquals(TrackConstants.EventNames.PASSWORD_FREE_ALIPAY_BIND_ERROR, events[1].name)
        assertEquals("denied", events[1].attrs["errMsg"])
        assertFalse(OmegaSDK.trackedEvents().any { it.attrs["errMsg"] == "ignored" })
    }
}
