/*
 * Covers the location SDK's shared helpers: the application context cached at app start, plugin
 * lookup with its default fallback, the named work-thread dispatcher, and the coordinate sanity
 * checks.
 */
package com.didichuxing.bigdata.dp.locsdk

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.locutil.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.locutil.locCorrect
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.logWorkThreadDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationCommonTest {

    @Test
    fun appStartHandsTheLocationSdkItsContext() {
        assertNotNull(DAppContextCache.getApplicationContext())
        assertNotNull(DAppContextCache.getCacheDir())
    }

    @Test
    fun pluginLookupFallsBackToTheDefaultPlugin() {
        // The RTK alias resolves to no dedicated plugin here, so lookup returns the default plugin
        // whose provider alias is the default alias.
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_RTK)
        assertTrue(plugin is DefaultDLocationPlugin)
        assertEquals(DLocationPlugin.ALIAS_DEFAULT, plugin.serviceProvider?.alias)
    }

    @Test
    fun dispatcherRunsTasksInOrderAndSurvivesAFailingTask() {
        val seen = mutableListOf<String>()
        val done = CountDownLatch(1)
        // Records the worker thread's name, which matches the dispatcher name Log.
        logWorkThreadDispatcher.post { seen += Thread.currentThread().name }
        // The throwing task must not stop the worker, or the latch below would never count down.
        logWorkThreadDispatcher.post { throw IllegalStateException("boom") }
        logWorkThreadDispatcher.post { seen += "after"; done.countDown() }
        // The timeout keeps the test from hanging if the dispatcher stopped running tasks.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("Log", "after"), seen)
        // Looking up Log through the manager returns the same instance, so dispatchers are shared
        // by name.
        assertSame(logWorkThreadDispatcher, DLocationThreadDispatcherManager.getOrCreateDispatcher<DLocationThreadDispatcher>("Log"))
    }

    @Test
    fun locationChecksRejectZeroOutOfRangeAndNaN() {
        assertTrue(DLocation(39.9, 116.3).locCorrect())
        // Bounds are inclusive: latitude 90 and longitude -180 pass, while 90.1 and -180.5 fail.
        assertTrue(DLocation(90.0, -180.0).locCorrect())
        // 0,0 is rejected even though it lies within range.
        assertFalse(DLocation(0.0, 0.0).locCorrect())
        assertFalse(DLocation(90.1, 116.3).locCorrect())
        assertFalse(DLocation(39.9, -180.5).locCorrect())
        assertFalse(DLocation(39.9, 116.3).isNaNError())
        // A NaN speed alone is enough to flag the location.
        assertTrue(DLocation(39.9, 116.3, speed = Float.NaN).isNaNError())
    }
}
