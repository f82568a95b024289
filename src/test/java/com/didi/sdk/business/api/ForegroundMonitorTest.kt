/*
 * Follows one activity from setup to destroy and checks that ForegroundMonitor and
 * ForegroundRegistry report the app entering and leaving the foreground. It also checks that
 * TopActivityManager holds the activity as top until destroy clears it.
 */
package com.didi.sdk.business.api

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForegroundMonitorTest {

    @Test
    fun appStartWatchesActivitiesForTopActivityAndForegroundChanges() {
        val seen = mutableListOf<String>()
        // In each transition the visibility listener is called before the registry callback, so
        // the expected list alternates fg and state entries.
        ForegroundMonitor.getInstance().addListener(2, object : AppStateObserver.ForegroundListener {
            override fun onVisibilityChanged(isActiveForeground: Boolean) { seen += "fg=$isActiveForeground" }
        })
        val state = object : ForegroundState.Listener {
            override fun onForegroundStateChanged(state: Int) { seen += "state=$state" }
        }
        ForegroundRegistry.getInstance().addCallback(state)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(controller.get(), TopActivityManager.getInstance().topActivity)
        controller.pause().stop()
        controller.destroy()
        assertNull(TopActivityManager.getInstance().topActivity)
        // The callback is removed before the assertion so it does not go on recording in later
        // tests.
        ForegroundRegistry.getInstance().removeCallback(state)
        assertEquals(listOf("fg=true", "state=1", "fg=false", "state=2"), seen)
    }
}
