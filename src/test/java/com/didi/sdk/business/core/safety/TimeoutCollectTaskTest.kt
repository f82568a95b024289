/*
 * Drives AbsTimeoutCollectTask with a 5-second timeout through the main looper's clock. A started
 * task reports its timeout only after 5 s, and one whose timeout was removed never does. A
 * login-state change to false stops collecting.
 */
package com.didi.sdk.business.core.safety

import android.os.Looper
import com.didi.sdk.business.core.safety.collect.core.AbsTimeoutCollectTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TimeoutCollectTaskTest {
    /**
     * Records callbacks in order so the test can compare exact sequences.
     */
    private class Task : AbsTimeoutCollectTask(5_000) {
        val events = mutableListOf<String>()
        override fun onTimeout() { events += "timeout" }
        override fun stopCollect() { events += "stop" }
    }

    @Test
    fun timeoutFiresUnlessRemovedAndLogoutStopsCollecting() {
        val late = Task().apply { startCollect() }
        val done = Task().apply { startCollect(); removeTimeout() }
        // At 4 s neither task has timed out; after 2 more seconds, 6 in all, only the started one
        // has.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), late.events)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(listOf("timeout"), late.events)
        assertEquals(emptyList<String>(), done.events)

        // Logging in triggers nothing, and logging out calls stopCollect once.
        done.onLoginStateChanged(true)
        done.onLoginStateChanged(false)
        assertEquals(listOf("stop"), done.events)
    }
}
