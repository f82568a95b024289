/*
 * Covers the assistant floating window and the order boom timer. The window test grants overlay
 * permission, logs a driver in and marks them online before showWindow. It then switches
 * foreground state through ForegroundRegistry: the window is hidden while the app is in front and
 * floats in the background. Hiding it saves a switcher flag under a key ending in the driver's
 * uid, and logout takes the window away. The boom test feeds a config built from the current
 * server time and advances the main looper clock to step the phase from none to coming.
 */
package com.didi.sdk.business.core.assistantwindow

import android.app.Activity
import android.os.Looper
import com.didi.sdk.business.api.ForegroundRegistry
import com.didi.sdk.business.api.ForegroundState
import com.didi.sdk.business.api.PreferencesProvider
import com.didi.sdk.business.api.ServerTimeProvider
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi
import com.didi.sdk.business.core.assistantwindow.api.WindowDisplay
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.carstatus.api.OnlineStateApi
import com.didi.sdk.foundation.tools.AssistantWindowLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AssistantWindowTest {

    @Test
    fun openedWindowFloatsWhileTheAppIsInTheBackgroundAndGoesAwayOnLogout() {
        ShadowSettings.setCanDrawOverlays(true)
        UserStore.getInstance().login("tok", "u7", "138")
        OnlineStateApi.getInstance().notifyOnlineStateChanged(true)
        val manager = AssistantWindowManager.getInstance()
        val shown = mutableListOf<Boolean>()
        manager.showWindow(object : WindowDisplay.ShowCallback {
            override fun onShown(activity: Activity?) { shown += true }
            override fun onHidden(activity: Activity?) { shown += false }
        })
        // showWindow calls onShown once, right away, before any foreground change.
        assertEquals(listOf(true), shown)
        assertTrue(AssistantWindowLauncher.isShown())
        assertTrue(AssistantWindowApi.getInstance().isNoticeEnabled)

        // Dispatching FOREGROUND hides the floating window, and BACKGROUND brings it back.
        ForegroundRegistry.getInstance().dispatch(ForegroundState.FOREGROUND)
        assertFalse(AssistantWindowLauncher.isShown())
        ForegroundRegistry.getInstance().dispatch(ForegroundState.BACKGROUND)
        assertTrue(AssistantWindowLauncher.isShown())

        // The switcher state is saved per driver, one second after the last change.
        manager.hideWindow()
        // Right after hideWindow the stored value is still the default true, because the write
        // waits for the one-second delay.
        val store = PreferencesProvider.getInstance().getStore("hh_assistant_window_bg")
        assertTrue(store.getBoolean("hh_assistant_window_switcher_stateu7", true))
        // Advancing the main looper one second runs the delayed save, which writes false under the
        // uid-suffixed key.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertFalse(store.getBoolean("hh_assistant_window_switcher_stateu7", true))

        // Logout removes the window even though the app was last put in the background.
        UserStore.getInstance().logout()
        assertFalse(AssistantWindowLauncher.isShown())
    }

    @Test
    fun orderBoomPhaseFollowsServerTimeAndRearmsItsTimer() {
        val states = mutableListOf<Int>()
        val manager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
            override fun onChanged(subState: Int) { states += subState }
        })
        // The boom range starts 90 s and ends 200 s after the current server time, with a 60 s
        // lead, so the phase starts as NONE.
        val now = ServerTimeProvider.getInstance().getServerTimeInSeconds()
        manager.refreshConfig(OrderBoomConf(60, listOf(OrderBoomConf.BoomRange(now + 90, now + 200))))
        // Idling runs the first evaluation queued by refreshConfig, which reports NONE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BusinessSubState.NONE), states)
        // 30 s later the boom is 60 s away: coming.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        // The 31 s advance passes the 30 s mark, so the rearmed timer fires and reports
        // ORDER_BOOM_COMING.
        assertEquals(BusinessSubState.ORDER_BOOM_COMING, states.last())
        // An empty range list ends the boom phase, and NONE is reported once the looper runs.
        manager.refreshConfig(OrderBoomConf(60, emptyList()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BusinessSubState.NONE, states.last())
    }
}
