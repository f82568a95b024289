/*
 * Exercises map helpers with plain inputs under Robolectric: POI lookup and label wrapping in
 * PoiUtils, collision tests on LabelBox, great-circle distance in DistanceUtil, and the
 * walk-navigation exposure event, which is read back through OmegaSDK.trackedEvents.
 * Locale.setDefault changes a process-wide setting, so the label test sets it before each language
 * it checks.
 */
package com.didi.sdk.map

import com.didi.common.map.model.LatLng
import com.didi.sdk.map.common.base.poi.PoiUtils
import com.didi.sdk.map.mappoiselect.collision.LabelBox
import com.didi.sdk.map.mappoiselect.collision.PoiRect
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didi.sdk.walknavigationline.util.DistanceUtil
import com.didi.sdk.walknavigationline.util.WalkNavigationConstant
import com.didi.sdk.walknavigationline.util.WalkNavigationOmegaUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MapToolsTest {
    /**
     * Builds a POI whose base info holds only coordinates and a display name, so the matchers
     * under test have nothing else to compare.
     */
    private fun poi(lat: Double, lng: Double, name: String) =
        RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { this.lat = lat; this.lng = lng; displayname = name } }

    @Test
    fun poiMatchingByLocationAndName() {
        val a = poi(39.9, 116.3, "A")
        val list = listOf(poi(1.0, 2.0, "X"), poi(39.9, 116.3, "B"))
        // Same coordinates but a different display name: containsLocation matches on position
        // alone, while containsSamePoi also needs the name to agree.
        assertTrue(PoiUtils.containsLocation(list, a))
        assertFalse(PoiUtils.containsSamePoi(list, a))
        // findPoiAtLatLng returns the list element itself, and null when no element has those
        // coordinates.
        assertSame(list[1], PoiUtils.findPoiAtLatLng(list, LatLng(39.9, 116.3)))
        assertNull(PoiUtils.findPoiAtLatLng(list, LatLng(0.0, 0.0)))
        assertEquals("1", PoiUtils.getAppType(RuntimeEnvironment.getApplication()))
        // Eight hex digits including alpha pass; three-digit shorthand is rejected.
        assertTrue(PoiUtils.isHexColor("#80FF0000") && !PoiUtils.isHexColor("#F00"))
    }

    @Test
    fun labelsBreakIntoTwoLinesByLanguage() {
        // One-slot array that breakLine writes its line count into.
        val state = IntArray(1)
        Locale.setDefault(Locale.CHINA)
        // Twelve CJK characters are split after the tenth, giving two lines, which is recorded in
        // state[0].
        assertEquals("一二三四五六七八九十\n甲乙", PoiUtils.breakLine("一二三四五六七八九十甲乙", state))
        assertEquals(2, state[0])
        Locale.setDefault(Locale.US)
        // In English the break falls at the last space that fits, and that space stays at the end
        // of the first line.
        assertEquals("Central Railway \nStation", PoiUtils.breakLine("Central Railway Station", state))
        // A 26-letter word with no space is cut to its first 20 letters plus an ellipsis instead
        // of being wrapped.
        assertEquals("Abcdefghijklmnopqrst...", PoiUtils.breakLine("Abcdefghijklmnopqrstuvwxyz", state))
    }

    @Test
    fun labelBoxesCollideOnlyWhenTheyOverlap() {
        val a = LabelBox(PoiRect(0.0, 0.0, 10.0, 10.0))
        // Read as x, y, width and height: 0..10 and 8..18 share a corner region, while 20..30 is
        // clear of 0..10.
        assertTrue(a.overlaps(LabelBox(PoiRect(8.0, 8.0, 10.0, 10.0))))
        assertFalse(a.overlaps(LabelBox(PoiRect(20.0, 0.0, 10.0, 10.0))))
        // A 2-unit gap, from 10 to 12, counts as overlap once a 2-unit margin is allowed.
        assertTrue(a.overlapsWithMargin(LabelBox(PoiRect(12.0, 0.0, 10.0, 10.0)), 2.0))
        assertEquals(-1, a.compareTo(LabelBox(PoiRect(5.0, 0.0, 1.0, 1.0))))
    }

    @Test
    fun walkingDistanceAndExposureEvent() {
        // One degree of latitude along a meridian is about 111 195 m; the 1 m tolerance allows for
        // rounding of the sphere radius.
        assertEquals(111195.0, DistanceUtil.distanceBetween(DoubleGeo(0.0, 0.0), DoubleGeo(1.0, 0.0)), 1.0)
        // A null endpoint yields 0 rather than an exception.
        assertEquals(0.0, DistanceUtil.distanceBetween(null as DoubleGeo?, DoubleGeo(1.0, 0.0)), 0.0)
        WalkNavigationOmegaUtil.trackWalkNavigationSW("o1", WalkNavigationOmegaUtil.STATUS_RESULT_CURVE, WalkNavigationConstant.ON_TRIP_ENTRANCE)
        val event = OmegaSDK.trackedEvents().last()
        assertEquals("map_dropoff_walk_navigation_sw", event.name)
        // The status constant is reported as the number 5, and the trip-entrance constant selects
        // the drop-off event name.
        assertEquals(mapOf("orderId" to "o1", "status" to 5), event.attrs)
    }
}
