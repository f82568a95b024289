/*
 * Drives the order-serving jobs against one shared order cache, an Activity page for dialogs, and
 * a LocalServer whose queued answers the network requests receive. The cache holds o1 and o2, with
 * o1 current, arrived and on trip t1. Results are read back from OmegaSDK's recorded events,
 * ShadowAlertDialog, the server's recorded requests or storage. setUp refreshes the cache before
 * setting up the page; tearDown destroys the page and shuts the server. Tests that open toggles
 * with Apollo.update mostly call Apollo.reset before ending.
 */
package com.peltelin.driver.order_serving

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.testutil.LocalServer
import com.didi.sdk.business.api.messaging.model.TypedMessage
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver
import com.peltelin.driver.order_serving.carpool.util.TimeOutUtil
import com.peltelin.driver.order_serving.push.CommonDialogDmcMsgReceiver
import com.peltelin.driver.order_serving.push.ServingNoLocationDmcMsgReceiver
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.other.recoverreport.RecoverReportManager
import com.peltelin.driver.other.recoverreport.ServingRecoverStorage
import com.peltelin.driver.util.MemoryDetectManager
import com.peltelin.driver.util.OrderEventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The order-serving jobs: push receivers, arrival intercept, request helpers, passenger card, recovery report, tracking. */
@RunWith(RobolectricTestRunner::class)
class OrderServingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val local = LocalServer()
    /**
     * Rebuilt for each test, so changes such as mStatus in one test do not carry into the next.
     */
    private val o1 = order("o1")
    private val o2 = order("o2")
    /**
     * Only built here; setUp runs it after the cache holds the orders.
     */
    private val page = Robolectric.buildActivity(Activity::class.java)

    private fun order(oid: String) = NOrderInfo().apply {
        mOrderId = oid; mStatus = NOrderInfo.STATUS_ARRIVED; mTravelId = "t1"; mArrivedAppoint = 1; mBusinessId = 260
    }

    @Before
    fun setUp() {
        // o1 is the current order that the receivers and helpers below act on.
        OrderCacheManager.getInstance().updateOrders(listOf(o1, o2), o1)
        page.setup()
    }

    @After
    fun tearDown() {
        page.pause().stop().destroy()
        local.shutdown()
    }

    /**
     * LocalServer.waitUntil returns false on timeout; check turns that into an
     * IllegalStateException so the test fails at the wait.
     */
    private fun waitFor(condition: () -> Boolean) = check(LocalServer.waitUntil(done = condition)) { "timed out" }

    private fun lastEvent(name: String) = OmegaSDK.trackedEvents().last { it.name == name }.attrs

    /**
     * Null when no alert dialog has been shown yet.
     */
    private fun dialogTitle() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title?.toString() }

    /**
     * Two-page intercept model: the first page's button has event_type 19, the second's event_type
     * 1.
     */
    private val intercept = JSONObject("""{"type":1,"contents":[
        {"title":"P1","text":"a","buttons":[{"text":"next","event_type":19}]},
        {"title":"P2","text":"b","buttons":[{"text":"ok","event_type":1}]}]}""")

    @Test
    fun pushReceiversTrackFlagAndShowThePickupDialogOfTheCurrentOrder() {
        val noLocation = ServingNoLocationDmcMsgReceiver()
        noLocation.onReceived(TypedMessage(JSONObject("""{"oid":"o1","order_status":4}"""), noLocation))
        assertEquals("o1", lastEvent("hh_tech_serving_no_location_push_resp_ck")["oid"])

        val record = OrderServingRecordDmcMsgReceiver()
        record.onReceived(TypedMessage(JSONObject("""{"business_id":261,"msg_type":1}"""), record))
        // Business 261 does not match the orders' 260, so the flag stays 0; a 260 message then
        // sets it on both o1 and o2.
        assertEquals(0, o1.recordFlag())
        record.onReceived(TypedMessage(JSONObject("""{"business_id":260,"msg_type":1}"""), record))
        assertEquals(1, o1.recordFlag())
        assertEquals(1, o2.recordFlag())

        val dialog = CommonDialogDmcMsgReceiver()
        // o9 is not in the cache, so no dialog appears.
        dialog.onReceived(TypedMessage(JSONObject().put("oid", "o9").put("type", 1).put("content", intercept.toString()), dialog))
        assertNull(dialogTitle())
        // The oid field may list several ids; o1 among them is enough to show the first page.
        dialog.onReceived(TypedMessage(JSONObject().put("oid", "o1,o3").put("type", 1).put("content", intercept.toString()), dialog))
        assertEquals("P1", dialogTitle())
        // Event 19 ("next") shows the model's next page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("P2", dialogTitle())
    }

    @Test
    fun arrivedApplyShowsTheServersInterceptOrItsMessage() {
        // errno 0 with the intercept model as data, so applying shows its first page.
        local.answer(JSONObject().put("errno", 0).put("data", intercept).toString())
        ArrivedInterceptUtil.applyArrivedAppoint()
        waitFor { dialogTitle() == "P1" }
        val request = local.server.takeRequest()
        assertEquals("/dApplyArrived/index", request.path)
        // The request body carries the current order's oid.
        assertTrue(request.body.readUtf8().contains("oid=o1"))

        // A non-zero errno shows the server's errmsg as a toast instead of a dialog.
        local.answer("""{"errno":30001,"errmsg":"too far from the pickup"}""")
        ArrivedInterceptUtil.applyArrivedAppoint()
        waitFor { ErrorToaster.getInstance().lastText == "too far from the pickup" }

        // Once o1 is picking up, applying sends nothing and an empty InterceptModel shows no
        // dialog; the server still counts only the two earlier requests.
        o1.mStatus = NOrderInfo.STATUS_PICKING_UP
        ArrivedInterceptUtil.applyArrivedAppoint()
        assertFalse(ArrivedInterceptUtil.showPickupCommonDialog(InterceptModel()))
        assertEquals(2, local.server.requestCount)
    }

    @Test
    fun timeoutWatchdogReportsError9000After30SecondsUnlessStopped() {
        val errors = ArrayList<BaseNetResponse?>()
        val callback = object : NetRequestCallback<Any?> {
            override fun onReceiveResponse(id: String?, value: Any?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { errors.add(response) }
        }
        val watchdog = TimeOutUtil()
        watchdog.startTimer(callback)
        // After 29 seconds nothing has fired; one more second crosses the 30-second mark.
        ShadowLooper.idleMainLooper(29, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(errors.isEmpty())
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // The error carries TimeOutUtil's errno constant and the localized timeout text, and
        // getLongTimeOut turns true.
        assertEquals(TimeOutUtil.IS_LONG_TIME_OUT_ERROR_NO, errors.single()!!.errno)
        assertEquals(app.getString(R.string.driver_sdk_network_timeout_error), errors.single()!!.errmsg)
        assertTrue(watchdog.getLongTimeOut())
        // A restart followed by stopTimer cancels the pending timeout: 31 seconds later there is
        // still one error, and the flag is cleared.
        watchdog.startTimer(callback)
        watchdog.stopTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(1, errors.size)
        assertFalse(watchdog.getLongTimeOut())
    }

    @Test
    fun retryBudgetComesFromTheExperiment() {
        // The experiment's times = 2 sets the budget: two retries use it up and retryFinish
        // restores it.
        Apollo.update("retry_exp", true, "g", mapOf("times" to 2))
        val limited = ReqRetryManager("retry_exp", "times")
        assertTrue(limited.needRetry())
        limited.retry(); limited.retry()
        assertFalse(limited.needRetry())
        limited.retryFinish()
        assertTrue(limited.needRetry())
        // A param key the experiment lacks falls back to a budget of five: one retry remains after
        // four, none after five.
        val byDefault = ReqRetryManager("retry_exp", "other_key")
        repeat(4) { byDefault.retry() }
        assertTrue(byDefault.needRetry())
        byDefault.retry()
        assertFalse(byDefault.needRetry())
        // With no such experiment, no retry is allowed.
        assertFalse(ReqRetryManager("no_experiment", "times").needRetry())
    }

    @Test
    fun drunkWakeAndSignAgreementRequestsReachTheServer() {
        // The login supplies the token that the sign-agreement request carries.
        UserStore.getInstance().login("tok", "42", null)
        local.answer("""{"errno":0,"data":{"show":1,"title":"Rest first"}}""")
        var info: DrunkWakeInfo? = null
        DrunkWakeBiz.requestDrunkWakeInfo("o1", object : NetRequestCallback<DrunkWakeInfo> {
            override fun onReceiveResponse(id: String?, value: DrunkWakeInfo?) { info = value }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
        waitFor { info != null }
        assertEquals("Rest first", info!!.data!!.title)
        val drunk = local.server.takeRequest()
        assertEquals("POST /dDrunkReminder", "${drunk.method} ${drunk.path}")
        assertTrue(drunk.body.readUtf8().contains("order_id=o1"))

        local.answer("""{"errno":0}""")
        var signed: BaseNetResponse? = null
        // Dispatchers.Unconfined runs the coroutine on the test thread until its first suspension.
        GlobalScope.launch(Dispatchers.Unconfined) {
            SignAgreementBiz.requestSignAgreement("face", "d1", object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, value: BaseNetResponse?) { signed = value }
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
        }
        waitFor { signed != null }
        val sign = local.server.takeRequest().requestUrl!!
        assertEquals("/dSignAgreement/index", sign.encodedPath)
        // scene, doc_id and token travel as query parameters, the token coming from the login
        // above.
        assertEquals(listOf("face", "d1", "tok"), listOf(sign.queryParameter("scene"), sign.queryParameter("doc_id"), sign.queryParameter("token")))
    }

    @Test
    fun passengerCardFansThePageOutToItsParts() {
        local.answer("""{"errno":0,"data":{"right_card":{"title":"Airport","content":"Gate 3"}}}""")
        val layout = PassengerCardTopViewLayout(app)
        val presenter = PassengerCardTopPresenter(app)
        presenter.setView(layout)
        // onCreatePage fans out: the scene card requests with the current oid, the sub-passenger
        // view shows the other order o2, and the voice-assistant card is tracked and given a click
        // listener.
        presenter.onCreatePage()
        waitFor { layout.sceneCardView.visibility == View.VISIBLE }
        // Title and content are joined with a newline.
        assertEquals("Airport\nGate 3", layout.sceneCardView.text.toString())
        assertEquals("o1", local.server.takeRequest().requestUrl!!.queryParameter("oid"))
        assertEquals("o2", layout.subPassengerView.text.toString())
        assertEquals("o1", lastEvent("hh_voice_assistant_card_sw")["order_id"])
        assertTrue(layout.voiceAssistantView.hasOnClickListeners())

        // A non-zero errno hides the scene card again.
        local.answer("""{"errno":1}""")
        presenter.sceneCardPresenter.getSceneCardInfo("o1")
        waitFor { layout.sceneCardView.visibility == View.GONE }
        presenter.onDestroyPage()
        // onDestroyPage removes the voice-assistant click listener.
        assertFalse(layout.voiceAssistantView.hasOnClickListeners())
    }

    @Test
    fun recoveryReportKeepsTheTripsOrdersAndReportsThemAtTheNextStart() {
        // The switch is read once per process, from what the last run stored (no other test reads it).
        val store = StorageServiceFactory.get().getStorage("serving_recover_switch")
        // Storing true before the manager's first read lets the caching and reporting below run.
        store.put("SERVING_RECOVER_SWITCH", true)
        UserStore.getInstance().login("tok", "42", null)
        ServingRecoverStorage.setLastTime(1000L)
        // Stores the current trip's oids and travel id.
        RecoverReportManager.updateCacheByIntoCharge()
        assertEquals("o1,o2", ServingRecoverStorage.getOids())
        assertEquals("t1", ServingRecoverStorage.getTravelId())
        // Same trip t1: the new oid o3 is merged into the stored list and the old ones are kept.
        OrderCacheManager.getInstance().updateOrders(listOf(o1, order("o3")), o1)
        RecoverReportManager.updateCacheByIntoCharge()
        assertEquals("o1,o2,o3", ServingRecoverStorage.getOids())
        // A different trip t2 replaces the stored list instead of merging.
        val o4 = order("o4").apply { mTravelId = "t2" }
        OrderCacheManager.getInstance().updateOrders(listOf(o4), o4)
        RecoverReportManager.updateCacheByIntoCharge()
        assertEquals("o4", ServingRecoverStorage.getOids())

        ServingRecoverStorage.setLastTime(1000L)
        // The report carries the stored oids and the last-kill time set just before.
        RecoverReportManager.startRecoverReport()
        val report = lastEvent("hh_driver_terminate_app_bt")
        assertEquals("o4", report["oid"])
        assertEquals(1000L, report["lastkill_timestamp"])
        // The timer then keeps the last-alive time fresh.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ServingRecoverStorage.getLastKillTimestamp() > 1000L)
        RecoverReportManager.onDestroy()

        // Apollo's answer is stored for the next start; another toggle leaves it alone.
        Apollo.update("hhdriver_serving_recover_order_report_switch", true, "g", mapOf("duration" to 30.0))
        assertEquals(30, store["SERVING_RECOVER_DURATION", 0] as Int)
        // Setting 1 by hand shows that an unrelated toggle update leaves the stored value alone.
        store.put("SERVING_RECOVER_DURATION", 1)
        Apollo.update("other_toggle", true, "g", null)
        assertEquals(1, store["SERVING_RECOVER_DURATION", 0] as Int)
        // Turning the toggle off stores false for the switch.
        Apollo.update("hhdriver_serving_recover_order_report_switch", false, "g", null)
        assertEquals(false, store["SERVING_RECOVER_SWITCH", true])
        Apollo.reset()
    }

    @Test
    fun orderEventsCarryTheCurrentOrderAndAppVersion() {
        // The caller's order_id wins over the current order's, while status, car level and app
        // version are added.
        OrderEventTracker.trackEventWithParams("serving_btn_ck", hashMapOf<String, Any>("order_id" to "mine"))
        val attrs = lastEvent("serving_btn_ck")
        assertEquals("mine", attrs["order_id"])
        assertEquals(NOrderInfo.STATUS_ARRIVED, attrs["order_status"])
        assertTrue(attrs.containsKey("car_level") && attrs.containsKey("app_vcode"))
        // Without params, the current order o1 fills order_id.
        OrderEventTracker.trackEvent("serving_sw")
        assertEquals("o1", lastEvent("serving_sw")["order_id"])
    }

    @Test
    fun memoryMonitorTracksWhileItsToggleIsOpen() {
        try {
            // A polling interval of 2 and 3 seconds of idling give at least one memory report
            // naming the top Activity.
            Apollo.update("hhdriver_memory_detect_toggle", true, "g", mapOf("polling_interval_time" to 2))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val attrs = lastEvent("tech_hh_app_memory_state_bt")
            assertEquals("android.app.Activity", attrs["current_page_name"])
            assertTrue((attrs["consume_mem"] as Double) > 0.0)
            // Five more seconds after onDestroy add no reports, so the polling has stopped.
            MemoryDetectManager.onDestroy()
            val count = OmegaSDK.trackedEvents().count { it.name == "tech_hh_app_memory_state_bt" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEquals(count, OmegaSDK.trackedEvents().count { it.name == "tech_hh_app_memory_state_bt" })
        } finally {
            // Runs even when an assertion fails, so the memory toggle does not stay open for later
            // tests.
            Apollo.reset()
        }
    }
}
