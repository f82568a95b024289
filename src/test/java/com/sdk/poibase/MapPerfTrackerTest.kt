/*
 * Checks the reporting rounds of the MapPerfTracker singleton. After reset() the first value of
 * each metric is kept and a single map_element_show_time event is sent, carrying -1 for metrics
 * never recorded and a net_type attribute. reset() opens a new round, so the next annotation
 * update sends a second event.
 */
package com.sdk.poibase

import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapPerfTrackerTest {

    private fun reports() = OmegaSDK.trackedEvents().filter { it.name == "map_element_show_time" }

    @Test
    fun firstValuesAreSentOncePerRoundWithPlaceholders() {
        val tracker = MapPerfTracker.getInstance()
        tracker.reset()
        // The singleton and the event log outlive one test, so every count is taken relative to
        // this size.
        val before = reports().size
        tracker.recordTime(MapPerfTracker.mapCreateTime)
        tracker.recordLocFirstShow(116.3, 39.9)
        tracker.recordLocFirstShow(120.0, 30.0) // later values are dropped
        tracker.recordAnnotationUpdate(116.31, 39.91, 1234L)
        tracker.recordAnnotationUpdate(116.5, 39.5, 5678L) // already reported this round
        val sent = reports().drop(before)
        assertEquals(1, sent.size)
        val attrs = sent[0].attrs
        assertEquals(116.3, attrs[MapPerfTracker.locFirstShowLng])
        assertEquals(-1, attrs[MapPerfTracker.pinRequestTime])
        assertEquals(1234L, attrs[MapPerfTracker.annotationUpdateTime])
        assertEquals(true, attrs.containsKey("net_type"))
        tracker.reset()
        tracker.recordAnnotationUpdate(116.5, 39.5, 5678L)
        assertEquals(2, reports().size - before)
    }
}
