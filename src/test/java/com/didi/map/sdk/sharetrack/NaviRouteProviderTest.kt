/*
 * Checks that NaviRouteProviderHolder hands out one shared provider per application and that a
 * route-distance request reports back through its callback. The callback is expected to have run
 * by the time requestNaviRouteDistance returns, since the result is asserted right after the call.
 */
package com.didi.map.sdk.sharetrack

import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.navi.NaviRouteProvider
import com.didi.map.sdk.sharetrack.navi.NaviRouteProviderHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NaviRouteProviderTest {

    @Test
    fun oneProviderAnswersRouteDistanceRequests() {
        val app = RuntimeEnvironment.getApplication()
        val provider = NaviRouteProviderHolder.getInstance(app)
        assertSame(provider, NaviRouteProviderHolder.getInstance(app))

        var distance = -1
        val request = NaviRouteProvider.NaviRouteRequest().apply {
            startPoint = LatLng(39.90, 116.40)
            endPoint = LatLng(39.91, 116.40)
        }
        provider.requestNaviRouteDistance(request) { distance = it }
        // A 0.01° step in latitude at a fixed longitude is about 1112 m, so the answer must lie
        // within 5 m of that straight-line distance.
        assertEquals(1112.0, distance.toDouble(), 5.0)
    }
}
