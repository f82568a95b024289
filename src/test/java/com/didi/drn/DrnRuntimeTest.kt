/*
 * Tests for separate DRN runtime helpers. DRNExceptionsManagerModule turns JS errors into logged
 * soft or fatal exceptions, and LocalEventModule dispatches registered native functions by root
 * view tag and event name. DRNTraceImpl reads experiment values and sends trace events, and the
 * url helpers split routes and validate configs. ContainerActivity gives the exception module a
 * real Activity whose container state the test can read back. Reported exceptions are taken from
 * ShadowLog, and trace events from OmegaSDK's recorded list.
 */
package com.didi.drn

import android.app.Activity
import android.content.Context
import android.util.Log
import com.didi.drn.api.DRNFunction
import com.didi.drn.api.core.DRNContainer
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.exception.DRNExceptionsManagerModule
import com.didi.drn.exception.DRNFatalException
import com.didi.drn.exception.DRNSoftException
import com.didi.drn.localevent.LocalEventModule
import com.didi.drn.trace.DRNTraceImpl
import com.didi.drn.util.paramCheck
import com.didi.drn.util.urlQuerySplit
import com.didi.drn.util.urlSplit
import com.didi.sdk.business.api.ErrorReporter
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ErrorViewDelegate
import com.facebook.react.ReactHost
import com.facebook.react.bridge.JSONArguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.devsupport.interfaces.DevSupportManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The DRN runtime's own parts: JS exceptions, local events, the Apollo/Omega trace and the url helpers. */
@RunWith(RobolectricTestRunner::class)
class DrnRuntimeTest {

    /** A container Activity that records its state. */
    class ContainerActivity : Activity(), DRNContainer {
        /**
         * Stays 0 until setContainerState is called; the fatal path sets it to -1.
         */
        var state = 0
        /**
         * Every other container method does nothing or returns null, false or an empty object, so
         * the state is the only thing the test can observe.
         */
        override fun getDelegate(): DRNBusinessDelegate? = null
        override fun setDelegate(delegate: DRNBusinessDelegate) {}
        override fun attachReactNative(reactHost: ReactHost) {}
        override fun getReactHost(): ReactHost? = null
        override fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?) {}
        override fun setContainerState(state: Int) { this.state = state }
        override fun getContainerState() = state
        override fun showErrorView(errorViewDelegate: ErrorViewDelegate) {}
        override fun reload(context: Context, reason: String) = false
        override fun onResume(activity: Activity?) {}
        override fun onPause(activity: Activity?) {}
        override fun onDestroy(activity: Activity?) {}
        override fun acquirePageInfo() = JSONObject()
    }

    /**
     * Only isFatal differs between the two calls, so the two reports differ in fatality alone.
     */
    private fun jsError(fatal: Boolean) = JSONArguments.fromJSONObject(JSONObject()
        .put("message", "undefined is not a function").put("name", "TypeError").put("isFatal", fatal)
        .put("stack", org.json.JSONArray().put(JSONObject().put("methodName", "render").put("file", "index.js").put("lineNumber", 3)))
        .put("extraData", JSONObject().put("rootViewTag", 11)))

    @Test
    fun jsExceptionIsLoggedReportedAndAFatalOnePutsItsContainerInError() {
        // setup drives the Activity to resumed before it is made the context's current activity.
        val page = Robolectric.buildActivity(ContainerActivity::class.java).setup()
        val activity = page.get()
        // The fatal path reaches the container through this currentActivity; without it, the state
        // could not change to -1.
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication()).apply { currentActivity = activity }
        val module = DRNExceptionsManagerModule(context, object : DevSupportManager {})

        module.reportException(jsError(fatal = false))
        // A non-fatal error leaves the container state at 0.
        assertEquals(0, activity.state)
        val soft = reported()
        assertTrue(soft is DRNSoftException && soft.message!!.contains("undefined is not a function") && soft.message!!.contains("render@index.js:3"))

        module.reportException(jsError(fatal = true))
        // A fatal error puts the container into state -1.
        assertEquals(-1, activity.state)
        assertTrue(reported() is DRNFatalException)
        // Moves the Activity through pause, stop and destroy so that it does not stay resumed
        // after the test.
        page.pause().stop().destroy()
    }

    /**
     * Takes the newest WARN entry under ErrorReporter.TAG, so each call sees the report just made.
     * last throws NoSuchElementException if nothing was logged.
     */
    private fun reported() = ShadowLog.getLogsForTag(ErrorReporter.TAG).last { it.type == Log.WARN }.throwable

    @Test
    fun localEventsDispatchByRootTagAndEventName() {
        // Registers one function under root tag 7. It adds a and b from eventParam, so 2 and 3
        // give 5.
        LocalEventModule.registerLocalEvent(7, mapOf("sum" to DRNFunction { p, _ -> JSONObject().put("sum", p!!.getInt("a") + p.getInt("b")) }))
        val answer = LocalEventModule.invokeLocalEvent("""{"rootViewTag":7,"localEvent":"sum","eventParam":{"a":2,"b":3}}""") {}
        assertEquals(5, answer.getInt("sum"))
        // The tag is checked before the event name. A known tag with an unknown event reports the
        // event as missing. Once the tag is unregistered, the tag itself is reported missing.
        assertEquals("can not find localEvent", LocalEventModule.invokeLocalEvent("""{"rootViewTag":7,"localEvent":"x"}""") {}.getString("errMsg"))
        // Without a rootViewTag the answer carries errCode -1 instead of throwing.
        assertEquals(-1, LocalEventModule.invokeLocalEvent("""{"localEvent":"sum"}""") {}.getInt("errCode"))
        LocalEventModule.unRegisterLocalEvent(7)
        assertEquals("can not find rootViewTag", LocalEventModule.invokeLocalEvent("""{"rootViewTag":7,"localEvent":"sum"}""") {}.getString("errMsg"))
    }

    @Test
    fun traceReadsApolloExperimentsAndTracksThroughOmega() {
        val trace = DRNTraceImpl()
        // Enables drn_exp in group_b with one Int param and one String param.
        Apollo.update("drn_exp", true, "group_b", mapOf("timeout" to 30, "mode" to "fast"))
        // Params that are present override the defaults passed in. For an unknown experiment, 10
        // and an empty group come back, and getApolloStatus returns the true it was given.
        assertEquals(30, trace.getApolloExperimentIntValue("drn_exp", "timeout", 10))
        assertEquals("fast", trace.getApolloExperimentStringValue("drn_exp", "mode", "slow"))
        assertEquals("group_b", trace.hitGroup("drn_exp"))
        assertEquals(10, trace.getApolloExperimentIntValue("unknown", "timeout", 10))
        assertEquals("", trace.hitGroup("unknown"))
        assertTrue(trace.getApolloStatus("unknown", true))
        // trace sends the event name and attributes to OmegaSDK, whose recorded events the test
        // then reads back.
        trace.trace("drn_page_quit", mapOf("page" to "home"))
        assertEquals("home", OmegaSDK.trackedEvents().last { it.name == "drn_page_quit" }.attrs["page"])
    }

    @Test
    fun urlHelpersSplitRoutesAndConfigsNeedUrlAndModule() {
        // urlSplit cuts at the ?, returning the part before it as the page and the raw query after
        // it.
        val (page, query) = urlSplit("drn://router/page?drnBundle=biz&drnPage=home&flag")
        assertEquals("drn://router/page", page)
        // A key with no = maps to an empty string, so flag becomes flag with an empty value.
        assertEquals(mapOf("drnBundle" to "biz", "drnPage" to "home", "flag" to ""), urlQuerySplit(query))
        // Only the first = separates key from value, so a value that ends in = keeps it.
        assertEquals(mapOf("sign" to "YWI="), urlQuerySplit("sign=YWI="))
        // A config with a URL list and the module name Home passes.
        assertTrue(paramCheck(DRNInstanceConfig(listOf("https://cdn/biz.zip"), "Home")))
        // An empty module name throws rather than returning false; runCatching catches the
        // exception so its message can be compared.
        assertEquals("DRN render must set moduleName,please check！！！",
            runCatching { paramCheck(DRNInstanceConfig(listOf("u"), "")) }.exceptionOrNull()!!.message)
    }
}
