/*
 * Checks that the dispatcher notifies listeners added at runtime before listeners declared for the
 * service loader. Adding the same listener twice delivers each event to it only once, and a
 * removed listener hears nothing more.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.LocateApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class LocateStatusDispatcherTest {
    /** Declared through META-INF/services (test resources), as the service loader finds it. */
    class DeclaredListener : LocateApi.LocateListener {
        /**
         * The service loader creates its own instance of this class, so it reports through the
         * companion's shared list.
         */
        override fun onLocateStart() { events += "declared:start" }
        override fun onLocateStop() { events += "declared:stop" }
    }

    @Test
    fun addedListenersHearFirstThenDeclaredOnes_aRemovedOneNoMore() {
        // The list is shared across the whole process, so it is cleared before use.
        events.clear()
        val dispatcher = LocateStatusDispatcher()
        val added = object : LocateApi.LocateListener {
            override fun onLocateStart() { events += "added:start" }
            override fun onLocateStop() { events += "added:stop" }
        }
        dispatcher.addListener(added)
        // The second add of the same object must not double delivery; the expected list has a
        // single "added:start".
        dispatcher.addListener(added)
        dispatcher.dispatchStart()
        dispatcher.removeListener(added)
        dispatcher.dispatchStop()
        assertEquals(listOf("added:start", "declared:start", "declared:stop"), events)
    }

    companion object {
        /**
         * This is shared by the test and by the instance the service loader creates, and it is
         * thread-safe.
         */
        val events = CopyOnWriteArrayList<String>()
    }
}
