/*
 * Drives three map helpers against a DidiMap. FenceMarker makes an unselected fence a clickable
 * label only while its text is hidden, drops clicks once selected, and builds nothing without a
 * context. BitmapMarkerRouter turns a view into a marker with the given z-index. BoundsRouter fits
 * the camera to the valid points and leaves it alone when none are valid. The listener records
 * each marker it receives.
 */
package com.didi.sdk.foundation.map.xmaprouter

import android.widget.TextView
import com.didi.map.outer.map.DidiMap
import com.didi.map.outer.model.LatLng
import com.didi.map.outer.model.Marker
import com.didi.sdk.foundation.map.xmaprouter.bitmapmarker.BitmapMarkerRouter
import com.didi.sdk.foundation.map.xmaprouter.boundsfit.BoundsRouter
import com.didi.sdk.foundation.map.xmaprouter.fencemarker.FenceMarker
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapRoutersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val map = DidiMap()
    private val clicks = mutableListOf<Marker>()
    /**
     * Returns true, so each click counts as handled.
     */
    private val onClick = DidiMap.OnMarkerClickListener { clicks.add(it); true }

    @Test
    fun fenceMarkerIsAClickableLabelOnlyWhileUnselected() {
        val fence = FenceMarker.FenceMarkerBuilder().setContext(context).setMap(map)
            .setPosition(LatLng(39.9, 116.4)).setText("园区").setHideText(true).setClickListener(onClick).build()
        val marker = fence.addUnselectedFence()!!
        assertEquals(78f, marker.zIndex)
        assertEquals(LatLng(39.9, 116.4), marker.position)
        assertFalse(marker.performClick())
        // The click reached the listener with exactly this marker.
        assertEquals(listOf(marker), clicks)

        fence.addSelectedFence()
        marker.performClick()
        // Once the fence is selected, clicking the marker no longer reaches the listener, so the
        // count stays 1.
        assertEquals(1, clicks.size)

        val shown = FenceMarker.FenceMarkerBuilder().setContext(context).setMap(map)
            .setPosition(LatLng(1.0, 1.0)).setHideText(false).setClickListener(onClick).build().addUnselectedFence()!!
        // With its text shown, the fence marker is not clickable.
        assertFalse(shown.isClickable)
        // A builder with no context yields no marker.
        assertNull(FenceMarker.FenceMarkerBuilder().setMap(map).build().addUnselectedFence())
    }

    @Test
    fun bitmapMarkerSnapshotsTheView() {
        val view = TextView(context).apply { text = "A" }
        val router = BitmapMarkerRouter.BitmapMarkerBuilder().setContext(context).setMap(map)
            .setPosition(LatLng(2.0, 3.0)).setEnabled(true).setZIndex(5).setClickListener(onClick).build()
        val marker = router.addUnselectedMarker(view)!!
        assertEquals(5f, marker.zIndex)
        marker.performClick()
        assertEquals(1, clicks.size)
        // A null view gives no marker.
        assertNull(router.addSelectedMarker(null))
    }

    @Test
    fun boundsFitSkipsInvalidPoints() {
        // The anonymous subclass exposes the protected fitBounds.
        val router = object : BoundsRouter(context, BoundsRouter.MapProvider { map }) {
            fun fit(points: List<LatLng?>) = fitBounds(points, map)
        }
        router.fit(listOf(LatLng(30.0, 120.0), null, LatLng(0.0, 121.0), LatLng(31.0, 119.0)))
        val bounds = map.cameraBounds
        // The null and (0, 121) are left out, so the bounds come from (30, 120) and (31, 119):
        // southwest (30, 119), northeast (31, 120).
        assertEquals(LatLng(30.0, 119.0), bounds.southwest)
        assertEquals(LatLng(31.0, 120.0), bounds.northeast)
        router.fit(listOf(null, LatLng(0.0, 121.0)))
        // With no valid point, the camera bounds object is the same as before.
        assertSame(bounds, map.cameraBounds)
        assertFalse(router.accepts(LatLng(1.0, 1.0), map))
    }
}
