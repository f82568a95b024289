/*
 * Checks several route and map models on Robolectric: toll text and equality of RouteGuideInfo,
 * the dirty flag of AvoidInterStore, route id parsing, token signing of route URLs, the host
 * switch of ServerConfig and the EMUI property check of RomUtils. HostConstant.ISENCRYPT and
 * ServerConfig are process-wide, so a test that changes them affects every later test unless it
 * puts them back.
 */
package com.didi.hawiinav

import com.didi.hawiinav.route.guide.RouteGuideInfo
import com.didi.hawiinav.route.guide.RouteSegment
import com.didi.hawiinav.url.RouteUrlProvider
import com.didi.hawiinav.url.store.AvoidInterStore
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo
import com.didi.map.constant.HostConstant
import com.didi.map.sdk.fullscreen.RomUtils
import com.didi.map.sug.ServerConfig
import com.didi.nav.sdk.common.navigationdata.RouteKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class RouteModelsTest {

    /**
     * Builds a guide with one segment per key, in order; guide() has an empty segment list.
     */
    private fun guide(vararg keys: String) = RouteGuideInfo().apply {
        segments = ArrayList(keys.map { RouteSegment().apply { typeKey = it } })
    }

    @Test
    fun guidanceTollTextFollowsTheTypeAndEqualityComparesSegmentKeys() {
        val info = RouteGuideInfo()
        info.setTollType(RouteGuideInfo.TOLL_FULL)
        assertEquals("全路段收费", info.tollDescription)
        info.setTollType(RouteGuideInfo.TOLL_PARTIAL)
        assertEquals("部分路段收费", info.tollDescription)
        // A toll type that is neither full nor partial gives an empty description.
        info.setTollType(5)
        assertEquals("", info.tollDescription)

        assertFalse(guide("a").equals(guide("b")))
        assertFalse(guide("a").equals(guide("a", "b")))
        // The segments match (both empty), but the different level alone makes them unequal.
        assertFalse(guide().apply { level = 2 }.equals(guide()))
    }

    @Test
    fun avoidStoreIsDirtyAfterSetAndClearEmptiesTheCallersList() {
        val store = AvoidInterStore()
        val infos = mutableListOf(NavRouteAvoidInterInfo())
        store.setInterInfos(infos)
        assertTrue(store.isDirty)
        store.clear()
        // The store keeps the caller's own list, so clear empties that list too.
        assertTrue(infos.isEmpty())
        assertFalse(store.isDirty)
    }

    @Test
    fun routeIdParsesOrFallsBackToZero() {
        assertEquals(42L, RouteKey("42", "fast", "").parseRouteId())
        // A non-numeric id gives 0 instead of throwing.
        assertEquals(0L, RouteKey("r-42", "fast", "").parseRouteId())
    }

    @Test
    fun routeUrlIsSignedOnlyWhileEncryptionIsOn() {
        val provider = RouteUrlProvider()
        // With ISENCRYPT off, the URL comes back unchanged.
        assertEquals("/route?x=1", provider.appendToken("/route?x=1"))
        HostConstant.ISENCRYPT = true
        try {
            assertEquals(null, provider.appendToken(null))
            val signed = provider.appendToken("/route?x=1")
            assertNotNull(provider.signature)
            // The URL already has a query, so the token is joined with "&".
            assertEquals("/route?x=1&token=${provider.signature}", signed)
        } finally {
            // Switches signing off again even when an assertion fails, so other tests start
            // unsigned.
            HostConstant.ISENCRYPT = false
        }
    }

    @Test
    fun suggestionUrlsFollowTheHostSwitch() {
        // The host switch changes the URLs that the shared getInstance returns; this test leaves
        // the prod host set.
        ServerConfig.useTestHost()
        assertEquals("https://map-poi.staging.example/reversegeo", ServerConfig.getInstance().reverseGeoUrl)
        ServerConfig.useProdHost()
        assertEquals("https://poi-map.service.example/textsearch", ServerConfig.getInstance().textSearchUrl)
    }

    @Test
    fun emuiVersionIsReadFromTheSystemProperty() {
        // The override makes RomUtils see this value in place of the device's property.
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_3.0")
        assertEquals("EmotionUI_3.0", RomUtils.getSystemProperty("ro.build.version.emui"))
        assertTrue(RomUtils.isEmui3())
    }
}
