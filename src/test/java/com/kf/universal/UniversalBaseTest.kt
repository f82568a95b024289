/*
 * Covers the universal-pay base helpers under Robolectric: the headless-fragment activity
 * launcher, the per-class singleton registry, the web-params provider chain read through JsBridge,
 * the pay event tracker that merges the open order's fields, and two pay-screen view helpers.
 * WebParamsHelper's provider, PayParamsHolder.payParams and OmegaSDK's recorded events are shared
 * across the process. payEventsCarryTheOpenOrder therefore clears payParams both before and after
 * its checks.
 */
package com.kf.universal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kf.universal.base.holder.BridgeRegistry
import com.kf.universal.base.holder.JsBridge
import com.kf.universal.base.router.ActivityLauncher
import com.kf.universal.base.singleton.Singletons
import com.kf.universal.base.tracking.EventTracker
import com.kf.universal.base.tracking.PayParamsHolder
import com.kf.universal.open.param.UniversalPayParams
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.webparams.WebParamsHelper
import com.kf.universal.base.webparams.callback.ExtraParamsSupplier
import com.kf.universal.base.webparams.callback.ParamsProvider
import com.kf.universal.pay.onecar.util.getInitScrollNumStr
import com.kf.universal.pay.onecar.util.notNullOrBlankToVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UniversalBaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun launcherHandsTheResultToTheCallbackOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val results = mutableListOf<Pair<Int, String?>>()
        val target = Intent(activity, Activity::class.java)
        // The callback gets the result code and the "card" extra of the returned intent; results
        // records every call, so the single-element check below proves it fired exactly once.
        ActivityLauncher.with(activity).launch(target) { code, data -> results += code to data?.getStringExtra("card") }
        ActivityLauncher.with(activity) // finds the same headless fragment
        // One fragment after two with() calls shows the launcher reuses its headless fragment
        // rather than adding another.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        val started = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(Activity::class.java.name, started.intent.component!!.className)
        // Robolectric delivers the result as if the started activity finished with RESULT_OK and
        // card "6222".
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("card", "6222"))
        assertEquals(listOf(Activity.RESULT_OK to "6222"), results)
    }

    /**
     * Has only a one-argument constructor; the test expects Singletons.getInstance to give null
     * for it.
     */
    class NoDefault(val x: Int)

    @Test
    fun singletonsBuildOnePerClass() {
        val helper = WebParamsHelper.getInstance()
        assertSame(helper, WebParamsHelper.getInstance())
        /**
         * After removal, the next getInstance builds a different helper, so removeInstance drops
         * the cached one.
         */
        Singletons.removeInstance(WebParamsHelper::class.java)
        assertNotSame(helper, WebParamsHelper.getInstance())
        assertNull(Singletons.getInstance(NoDefault::class.java))
    }

    @Test
    fun webParamsPutTheTokenUnderTheUsersParams() {
        WebParamsHelper.getInstance().registerParamsProvider(object : ParamsProvider {
            override fun getParams(context: Context) = hashMapOf<String, Any>("city_id" to 1, "token" to "user")
            override fun getToken(context: Context) = "t-1"
        })
        // The provider's own "token" key is kept in the params, while getToken answers separately
        // with t-1.
        assertEquals(mapOf("city_id" to 1, "token" to "user"), JsBridge.getLauncherFragment().getParams(context))
        assertEquals("t-1", JsBridge.getLauncherFragment().getToken(context))
        WebParamsHelper.getInstance().registerParamsProvider(null)
        // With no provider, getParams still returns a map, holding only an empty token.
        assertEquals(mapOf("token" to ""), JsBridge.getLauncherFragment().getParams(context))
        val extra = ExtraParamsSupplier { hashMapOf("lang" to "en") }
        WebParamsHelper.getInstance().registerExtraParams(extra)
        assertSame(extra, BridgeRegistry.getActivityLauncher())
    }

    @Test
    fun payEventsCarryTheOpenOrder() {
        PayParamsHolder.payParams = null
        EventTracker.trackEvent("kf_pay_sw")
        // With no open order, an event without attributes is recorded with an empty map.
        assertEquals(emptyMap<String, Any>(), OmegaSDK.trackedEvents().last().attrs)
        PayParamsHolder.payParams = UniversalPayParams().apply { bid = 260; oid = "o1"; carLevel = "600"; isPrepay = true; source = 4 }
        EventTracker.trackEvent("kf_pay_ck", hashMapOf<String, Any>("btn" to "pay"))
        // The caller's btn is kept and the order fields are added. order_status and source come
        // out as 0 and 1 although isPrepay is true and source is 4, so the tracker derives them
        // rather than copying.
        assertEquals(mapOf("btn" to "pay", "business_id" to 260, "order_id" to "o1", "order_status" to 0, "carlevel" to "600", "source" to 1),
            OmegaSDK.trackedEvents().last().attrs)
        PayParamsHolder.payParams = null
    }

    @Test
    fun payUiHelpers() {
        // Expected: "120.5" gives "019.4" and "12.x" gives "01"; a leading non-digit throws
        // NumberFormatException.
        assertEquals("019.4", getInitScrollNumStr("120.5"))
        assertEquals("01", getInitScrollNumStr("12.x"))
        runCatching { getInitScrollNumStr("x1") }.let { assertEquals(NumberFormatException::class, it.exceptionOrNull()!!::class) }
        val tv = TextView(context)
        // A blank string returns false and hides the view; a non-blank one shows it, and the
        // lambda sets the text.
        assertEquals(false, tv.notNullOrBlankToVisible(" "))
        assertEquals(View.GONE, tv.visibility)
        tv.notNullOrBlankToVisible("12") { v, s -> v.text = "¥$s"; true }
        assertEquals("¥12" to View.VISIBLE, tv.text.toString() to tv.visibility)
    }
}
