/*
 * Follows the performance monitor through its remote switches: a delayed read of the
 * app_speed_monitor experiment caches flags in PreferenceCache, SafetyMode loads them, and an
 * activity lifecycle then yields a launch event. It also checks the model white and black lists in
 * ApolloUtils and the event reporting in ReportUtils. Results are read from
 * OmegaSDK.trackedEvents, and Apollo.reset after each test clears the toggles.
 */
package com.didi.tools.performance

import android.app.Activity
import android.os.Build
import android.os.Looper
import com.didi.tools.jvmti.report.CoreReporter
import com.didi.tools.performance.config.PreferenceCache
import com.didi.tools.performance.hook.utils.ApolloUtils
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didi.tools.performance.safety.SafetyMode
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PerformanceTest {

    @After
    fun tearDown() = Apollo.reset()

    /**
     * Attribute maps of all tracked events with the given name.
     */
    private fun events(name: String) = OmegaSDK.trackedEvents().filter { it.name == name }.map { it.attrs }

    @Test
    fun remoteFlagsCachedAfterStartEnableTheNextLaunchReport() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceCache.getInstance(app)
        // The app's start cleared the cached flags; the experiment is read 10 s later.
        assertFalse(prefs.contains(PreferenceCache.LAUNCH_SPEED_ENABLE))
        Apollo.update("app_speed_monitor", true, "g",
            mapOf("is_launch_speed_enable" to "1", "is_page_speed_enable" to "true", "page_config" to "{}"))
        // Advancing the main looper by 10 s lets the delayed read run and write the flags.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(prefs.getBoolean(PreferenceCache.LAUNCH_SPEED_ENABLE, false))
        assertFalse(prefs.getBoolean(PreferenceCache.PAGE_SPEED_ENABLE, true))   // only "1" enables

        // initialize reads the cached flags into SafetyMode.launchSpeedEnable and
        // SafetyMode.netConfig, the latter taken from page_config.
        SafetyMode.getInstance().initialize(app)   // next start
        assertTrue(SafetyMode.launchSpeedEnable)
        assertEquals("{}", SafetyMode.netConfig)
        // Running an activity from create to destroy completes a launch, reported with self-start
        // mode, the activity's class name and a first-load cost.
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()
        val launch = events(PerformanceKeys.TECH_DAGGER_LAUNCH).last()
        assertEquals(PerformanceKeys.MODE_SELF_START, launch[PerformanceKeys.LAUNCH_MODE])
        assertEquals(Activity::class.java.name, launch[PerformanceKeys.MAIN_PAGE_NAME])
        assertTrue(launch.containsKey(PerformanceKeys.FIRST_LOAD_COST))
        // No page event is sent, since the page flag stayed off.
        assertTrue(events(PerformanceKeys.TECH_DAGGER_PAGE).isEmpty())
    }

    @Test
    fun hookGatesFollowTheirExperimentAndModelLists() {
        // With no experiment set, the IO hook is not allowed.
        assertFalse(ApolloUtils.getIsAllow())
        // The white list is comma separated and its entries are trimmed, so the padded model still
        // matches.
        Apollo.update("hook_io_thread_count", true, "g", mapOf("white_models" to "x, ${Build.MODEL} ,y"))
        assertTrue(ApolloUtils.getIsAllow())
        Apollo.update("hook_io_thread_count", true, "g", mapOf("white_models" to "x"))
        assertFalse(ApolloUtils.getIsAllow())
        // A model on the black list turns this hook off even though the toggle is open.
        Apollo.update("thread_suspend_abort_hook", true, "g", mapOf("black_models" to Build.MODEL))
        assertFalse(ApolloUtils.getThreadSuspendAbortHookAllow())
        // The check gate needs only the open toggle, not any parameter.
        Apollo.update("hook_io_thread_count_check", true, "g", emptyMap<String, Any>())
        assertTrue(ApolloUtils.getIsAllowCheck())
    }

    @Test
    fun hookErrorsAreReportedOncePerInstallMessagesEveryTime() {
        // Each report is made twice, to tell once-only reporting from per-call reporting.
        repeat(2) {
            ReportUtils.reportHookError(true)
            ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_INIT_CHECK, "m$it")
        }
        // The hook error is sent once however often it is reported, while each message gets its
        // own event.
        assertEquals(1, events("tech_hook_io_thread_error").size)
        assertEquals(mapOf("allow" to true, "sdk_ver" to "0.1.9", "model" to Build.MODEL), events("tech_hook_io_thread_error")[0])
        assertEquals(listOf("m0", "m1"), events("tech_hook_io_thread_msg").map { it["msg"] })
        // reportApm maps the constant key and value to the strings jvmti_state and enable.
        CoreReporter.reportApm(mapOf(CoreReporter.JVMTI_STATE to CoreReporter.ENABLE))
        assertEquals(mapOf("jvmti_state" to "enable"), events("tech_jvmti_apm").last())
    }
}
