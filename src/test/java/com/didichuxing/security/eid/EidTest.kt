/*
 * Exercises the ID-card reading stack: SDK start-up gated by a cloud check, risk-gateway calls
 * made through the RPC service factory, NFC availability checks and the guide page UI. The SDK
 * test turns the cloud-accept flag on and restores it in finally, so other tests keep a refusing
 * cloud. The gateway test sends both calls to one mock server that answers by path. Results come
 * back through a callback adapter. The NFC and guide tests drive Robolectric shadows and a real
 * activity.
 */
package com.didichuxing.security.eid

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.nfc.NfcAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.didi.safety.onesdk.business.guide.GuidePageCallback
import com.didi.safety.onesdk.business.model.GuideResponseResult
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.testutil.LocalServer
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.neheetdurhrdsjvdwnfzy
import com.didichuxing.security.eid.bean.EidSessionIdParam
import com.didichuxing.security.eid.bean.RecordParam
import com.didichuxing.security.eid.bean.SessionIdResult
import com.didichuxing.security.eid.common.EidConfig
import com.didichuxing.security.eid.common.NfcUtils
import com.didichuxing.security.eid.risk.EidRiskService
import com.didichuxing.security.eid.sdk.EidlinkSdk
import com.didichuxing.security.ocr.R
import com.didichuxing.security.ocr.eid.IdCardGuidePage
import com.eidlink.idocr.sdk.neheetdurhrdbxslpkj
import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class EidTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Records init outcomes: the no-argument neheetdurhrdzlrpvol means success, the Int overload
     * carries a failure code.
     */
    private class Init : com.eidlink.idocr.sdk.neheetdurhrdzlrpvol.neheetdurhrdbxslpkj {
        val seen = mutableListOf<String>()
        override fun neheetdurhrdzlrpvol() { seen += "ok" }
        override fun neheetdurhrdzlrpvol(errorCode: Int) { seen += "failed $errorCode" }
    }

    @Test
    fun eidSdkStartsOnlyWhenTheCloudAccepts() {
        // Configures the SDK with a local address and ports before any init.
        EidlinkSdk.configure("code", "127.0.0.1", 52302, 9989)
        val refused = Init()
        // While the cloud refuses, init reports failure code -1 and never success.
        EidlinkSdk.init(app, refused)
        assertEquals(listOf("failed -1"), refused.seen)
        try {
            // From here on the cloud accepts, so the next init succeeds.
            neheetdurhrdbxslpkj.setCloudAccepts(true)
            val first = Init()
            EidlinkSdk.init(app, first)
            val sdk = EidlinkSdk.sdk
            val again = Init()
            EidlinkSdk.init(app, again) // already up: told at once, same instance
            assertEquals(listOf("ok"), first.seen)
            assertEquals(listOf("ok"), again.seen)
            assertSame(sdk, EidlinkSdk.sdk)
            // release clears the held instance, as the null check shows.
            EidlinkSdk.release()
            assertNull(EidlinkSdk.sdk)
        } finally {
            // Reset in finally so a failed assertion cannot leave the flag on for later tests.
            neheetdurhrdbxslpkj.setCloudAccepts(false)
        }
    }

    @Test
    fun riskGatewayCallsPostJsonAndReadTheirAnswers() {
        val server = MockWebServer()
        server.start()
        // Points the gateway base URL setting at the mock server; EidConfig.baseUrl below is
        // expected to resolve to it.
        AppSettings.set("rpc_security_company_example", server.url("/").toString())
        // The two calls may arrive in either order, so replies are chosen by path: record gets a
        // plain string, anything else a session JSON.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(if (request.path!!.contains("record")) "recorded" else """{"code":0,"sessionId":"s-9"}""")
        }
        val service = RpcServiceFactory(app).newRpcService(EidRiskService::class.java, EidConfig.baseUrl)
        var session: SessionIdResult? = null
        var recorded: String? = null
        // The map passed here becomes a query parameter, as the path assertion below shows.
        service.applySessionId(EidSessionIdParam().apply { token = "tk" }, mapOf("scene" to 2), callback { session = it })
        service.record(RecordParam().apply { sessionId = "s-9"; reqId = "r1" }, emptyMap(), callback { recorded = it })
        // Both callbacks arrive asynchronously, so the test waits until both values are set.
        LocalServer.waitUntil { session != null && recorded != null }
        assertEquals("s-9", session!!.sessionId)
        assertEquals("recorded", recorded)
        // Takes both recorded requests and picks the apply one, since arrival order is not fixed.
        val apply = List(2) { server.takeRequest(1, TimeUnit.SECONDS)!! }.first { it.path!!.contains("apply") }
        assertEquals("POST", apply.method)
        assertEquals("/sec/risk-gateway/common/dd_eid_apply_sessionid?scene=2", apply.path)
        // Gateway requests carry an accessKeyId header.
        assertEquals("peltelin_driver", apply.getHeader("accessKeyId"))
        assertTrue(apply.getHeader("Content-Type")!!.startsWith("application/json"))
        // The param object is posted as a JSON body, with its token field at the top level.
        assertEquals("tk", JsonParser.parseString(apply.body.readUtf8()).asJsonObject["token"].asString)
        server.shutdown()
    }

    /**
     * Adapts a lambda to the RPC callback type; on failure the IOException is rethrown rather than
     * swallowed.
     */
    private fun <T> callback(got: (T) -> Unit) = object : neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<T> {
        override fun onSuccess(value: T) = got(value)
        override fun onFailure(exception: IOException) = throw exception
    }

    @Test
    fun nfcNeedsHardwareAndTheSwitch() {
        // Without NFC hardware neither check passes.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        assertFalse(NfcUtils.isNfcSupported(app) || NfcUtils.isNfcEnabled(app))
        ShadowNfcAdapter.setNfcHardwareExists(true)
        // With hardware present and FEATURE_NFC declared, isNfcSupported becomes true.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        assertTrue(NfcUtils.isNfcSupported(app))
        // isNfcEnabled follows the adapter's on/off state, toggled here through its shadow.
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false)
        assertFalse(NfcUtils.isNfcEnabled(app))
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        assertTrue(NfcUtils.isNfcEnabled(app))
    }

    @Test
    fun guidePageShowsTheCardAndReportsClicks() {
        // After init the guide views are looked up through this bare activity.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val clicks = mutableListOf<String>()
        val page = IdCardGuidePage()
        page.init(activity, object : GuidePageCallback {
            override fun onReadIdCard() { clicks += "read" }
            override fun onBack() { clicks += "back" }
        })
        // A null title leaves the default title text in place.
        page.setTitle(null)
        page.setContent("Hold the card still")
        assertEquals("Read your ID card", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Hold the card still", activity.findViewById<TextView>(R.id.tv_content).text.toString())
        // Start and end colours give the read button a GradientDrawable background.
        page.setButtonColor(GuideResponseResult.ViewColor().apply { gradientStartColor = "#FF6400"; gradientEndColor = "#FF9000" })
        assertNotNull(activity.findViewById<View>(R.id.tv_read_idcard).background as GradientDrawable)
        page.setPermissionVisible(false)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ly_permission).visibility)
        val card = activity.findViewById<ImageView>(R.id.iv_idcard)
        val screen = activity.windowManager.defaultDisplay.width
        val width = activity.resources.getDimension(R.dimen.eid_idcard_width)
        // The card's right margin is half the space beside it, rounded to nearest: a 1080 px
        // screen and 600 px card give (480/2 + 0.5).toInt() = 240.
        assertEquals(((screen - width) / 2 + 0.5f).toInt(), (card.layoutParams as FrameLayout.LayoutParams).rightMargin)
        // Clicking the read button and then the back icon reaches the callback in that order.
        activity.findViewById<View>(R.id.tv_read_idcard).performClick()
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(listOf("read", "back"), clicks)
    }
}
