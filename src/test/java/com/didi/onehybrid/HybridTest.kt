/*
 * Exercises the hybrid web layer under Robolectric. It covers the web view pool that refills
 * itself on the main looper and is drained by the factory, and the compatible business agent that
 * answers from a host-supplied settings callback. It also covers the accelerometer shake detector,
 * experiment readers over the Apollo store, and JS bridge handlers chosen by scene. The pool, the
 * Apollo store and the message dispatcher are process-wide, so each test trims, overwrites or
 * unregisters what it touches before it asserts exact counts.
 */
package com.didi.onehybrid

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.android.webpool.FusionWebViewPool
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.business.defaultimpl.CompatibleBusinessAgent
import com.didi.onehybrid.model.ThirdPageReminderData
import com.didi.onehybrid.util.shake.ShakeUtils
import com.didi.onehybrid.util.toggle.ToggleUtils
import com.didichuxing.apollo.sdk.Apollo
import com.ralterix.dfbasesdk.event.AgreementEvent
import com.ralterix.dfbasesdk.utils.MessageDispatcher
import com.ralterix.dfbasesdk.webview.UserInfoChangedEvent
import com.ralterix.dfbasesdk.webview.jsbridge.JsHandlerBase
import com.ralterix.dfbasesdk.webview.jsbridge.JsHandlerFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** The hybrid (web) side: web view pool and factory, business agent, shake and toggle helpers, H5 JS bridge. */
@RunWith(RobolectricTestRunner::class)
class HybridTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startWarmsAPooledWebViewThatTheFactoryRebindsToItsPage() {
        FusionWebViewPool.trimTo(0) // views pooled by earlier starts in this VM
        // Idling the main looper lets the emptied pool warm one new view, which is why the size
        // checked next is exactly 1.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(FusionWebViewPool.isAllowPool())
        assertEquals(1, FusionWebViewPool.size())
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val page = controller.get()
        // The factory takes the pooled view instead of building one and rebinds its
        // MutableContextWrapper to the page, so the pool drops to 0 and the wrapper's base context
        // becomes the activity.
        val view = FusionWebViewFactory().createWebView(page) as FusionBaseWebView
        assertEquals(0, FusionWebViewPool.size())
        assertSame(page, (view.context as MutableContextWrapper).baseContext)
        // The view is accepted back because its context is a MutableContextWrapper; the next line
        // shows a view built straight on the activity being refused.
        assertTrue(FusionWebViewPool.release(view))
        assertFalse(FusionWebViewPool.release(FusionBaseWebView(page))) // not on a swappable context
        // With the pool empty the factory builds a new view.
        FusionWebViewPool.acquire()
        // Even a view the factory builds fresh gets a MutableContextWrapper context, the kind
        // release accepts.
        assertTrue(FusionWebViewFactory().createWebView(page).view.context is MutableContextWrapper)
        controller.pause().stop().destroy()
    }

    @Test
    fun compatibleAgentAnswersFromTheHostsCallback() {
        val callback = object : FusionSettingEngine.BusinessSettings {
            override fun shouldIntercept(context: Context, url: String) = url.startsWith("https://ok.")
            override fun refreshAppLocale(context: Context) {}
            override fun getBusinessUA() = "driver/1"
            override fun getCommonHeaders() = mutableMapOf("a" to "b")
            override fun addCommonQuery(url: String) = "$url?x=1"
            override fun getWhiteHost() = listOf("ok.example")
            override fun isWhiteHostEnabled() = true
            override fun getThirdPageReminderData(context: Context) = ThirdPageReminderData("t")
            override fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? = null
        }
        val agent = CompatibleBusinessAgent(FusionSettingEngine(callback), app)
        assertTrue(agent.isWhiteUrl(app, "https://ok.example/a"))
        // A null context makes isWhiteUrl false even for the whitelisted host.
        assertFalse(agent.isWhiteUrl(null, "https://ok.example/a"))
        // The agent answers false here although the callback's shouldIntercept would return true
        // for this URL, so that call is not simply forwarded.
        assertFalse(agent.shouldIntercept(app, "https://ok.example/a"))
        assertEquals("u?x=1", agent.addCommonQuery("u"))
        assertTrue(agent.shouldInterceptThirdUrl())
        // The callback offers no phone, and the agent reports "-1".
        assertEquals("-1", agent.getUserPhone())
    }

    @Test
    fun fourStrongReadingsMakeOneShake() {
        val manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(manager).addSensor(sensor)
        var shakes = 0
        val shake = ShakeUtils(app)
        shake.setOnShakeListener(object : ShakeUtils.OnShakeListener { override fun onShake() { shakes++ } })
        shake.onStart()
        // Every reading keeps y at 9.8 and z at 0, so only x varies, between strong values of 25
        // or -25 and a weak 5.
        fun reading(x: Float) = shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, 9.8f, 0f)).build())
        repeat(3) { reading(25f) }
        // A weak reading after three strong ones neither makes a shake nor clears the progress:
        // one more strong reading, even with x negative, completes the shake.
        reading(5f)
        assertEquals(0, shakes)
        reading(-25f)
        assertEquals(1, shakes)
        // After onStop, further strong readings are not counted, so four of them leave the count
        // at 1.
        shake.onStop()
        repeat(4) { reading(25f) }
        assertEquals(1, shakes)
    }

    @Test
    fun toggleUtilsReadApolloGroupsAndParams() {
        // The update sets the toggle on, names its group control_group and stores two params; that
        // group name is what hitControlGroup looks for.
        Apollo.update("h5_exp", true, "control_group", mapOf("level" to 3, "name" to "v2"))
        assertTrue(ToggleUtils.hitControlGroup("h5_exp"))
        // With level stored as 3 and 3 as the expected value, the boolean reader returns true.
        assertTrue(ToggleUtils.getApolloExperimentBoolean("h5_exp", "level", 0, 3))
        assertEquals("v2", ToggleUtils.getApolloExperimentStringValue("h5_exp", "name", "v1"))
        // With the toggle off, the stored level is ignored: the int reader returns its default 1,
        // while the string reader returns "" instead of its default "v1".
        Apollo.update("h5_exp", false, "control_group", mapOf("level" to 3))
        assertFalse(ToggleUtils.hitControlGroup("h5_exp"))
        assertEquals(1, ToggleUtils.getApolloExperimentIntValue("h5_exp", "level", 1))
        assertEquals("", ToggleUtils.getApolloExperimentStringValue("h5_exp", "name", "v1"))
    }

    @Test
    fun jsBridgeHandlersBySceneAndTheirMessages() {
        val seen = ArrayList<Any>()
        val listener = MessageDispatcher.Listener<Any> { seen.add(it) }
        // Registering for Any collects every dispatched message in order, so indices into seen
        // follow the sequence of posts.
        MessageDispatcher.register(Any::class.java, listener)
        try {
            val sign = JsHandlerFactory.create("scene_sign_face_agreement", null, 0, "https://h5/sign")
            // Handling signFaceAgreement posts three messages in order: the JSON reply with agree
            // under data, an AgreementEvent with the same value, then a UserInfoChangedEvent.
            assertTrue(sign.handle("signFaceAgreement", JSONObject().put("agree", 1)))
            assertEquals(1, (seen[0] as JSONObject).getJSONObject("data").getInt("agree"))
            assertEquals(1, (seen[1] as AgreementEvent).agree)
            assertTrue(seen[2] is UserInfoChangedEvent)
            // An unknown method is declined and posts nothing, which the later size check
            // confirms.
            assertFalse(sign.handle("other", JSONObject()))
            // Release posts one more AgreementEvent, this time with agree 0.
            sign.release()
            assertEquals(0, (seen[3] as AgreementEvent).agree)
            // A handler whose URL carries va=1 posts nothing on release, so the count stays at 4.
            JsHandlerFactory.create("scene_sign_face_agreement", null, 0, "https://h5/sign?va=1").release()
            assertEquals(4, seen.size)
        } finally {
            // Unregistering in finally keeps this listener from collecting messages in other tests
            // even when an assertion above fails.
            MessageDispatcher.unregister(listener)
        }
        // The appeal scene replies to getAppealInfo through the callback set on it, placing the
        // second create argument under data.appeal_type.
        val appeal = JsHandlerFactory.create("scene_appeal", "late", 3, "") as JsHandlerBase
        var answer: JSONObject? = null
        appeal.setCallback { answer = it.build() }
        assertTrue(appeal.handle("getAppealInfo", JSONObject()))
        assertEquals("late", answer!!.getJSONObject("data").getString("appeal_type"))
        // A handler made for an unknown scene declines getAppealInfo.
        assertFalse(JsHandlerFactory.create("other", null, 0, "").handle("getAppealInfo", JSONObject()))
    }
}
