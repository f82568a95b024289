/*
 * Robolectric tests for helpers that depend on toggles: MapVendorHelper's vendor choice and navi
 * feature, CutoutChecker's model list, and SharetrackToggles' voice settings. Each test switches
 * experiments with Apollo.update and then reads the helper's answer at once. This only works if
 * the helpers read the toggle at call time and do not cache it. Apollo.reset after every test
 * stops one test's toggles from carrying into the next.
 */
package com.didi.common.util

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import com.didi.common.map.MapVendor
import com.didi.map.sdk.fullscreen.cutout.CutoutChecker
import com.didi.map.sdk.sharetrack.config.SharetrackToggles
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapTogglesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A context of another host app. */
    private fun host(pkg: String): Context = object : ContextWrapper(app) {
        override fun getPackageName() = pkg
        // Returning this keeps the wrapped package name when code asks the host for its
        // application context; otherwise the real application and its package would be used.
        override fun getApplicationContext(): Context = this
    }

    @After
    fun tearDown() = Apollo.reset()

    @Test
    fun vendorFollowsTheHostPackageAndItsToggles() {
        // The new-map-type toggle is still off here, so for this host the requested vendor is
        // replaced.
        assertEquals(MapVendor.DIDI, MapVendorHelper.selectMapVendor(MapVendor.TENCENT, host("com.sdu.didi.gsui")))
        Apollo.update("didimap_android_new_map_type_toggle", true, "", null)
        // With the toggle on, a null request on the same host gets a different vendor from the
        // override above.
        assertEquals(MapVendor.TENCENT, MapVendorHelper.selectMapVendor(null, host("com.sdu.didi.gsui")))

        // On the second host, one explicit vendor is kept and another is swapped for the default.
        assertEquals(MapVendor.GOOGLE, MapVendorHelper.selectMapVendor(MapVendor.GOOGLE, host("com.sdu.didi.psnger")))
        assertEquals(MapVendor.DIDI, MapVendorHelper.selectMapVendor(MapVendor.TENCENT, host("com.sdu.didi.psnger")))
        // On the third host, a null request gets that host's own default.
        assertEquals(MapVendor.GOOGLE, MapVendorHelper.selectMapVendor(null, host("com.didiglobal.passenger.op")))
        // The plain application context keeps whatever vendor was requested.
        assertEquals(MapVendor.TENCENT, MapVendorHelper.selectMapVendor(MapVendor.TENCENT, app))
        // Even with no request and no context, the helper returns a vendor rather than null.
        assertEquals(MapVendor.DIDI, MapVendorHelper.selectMapVendor(null, null))
    }

    @Test
    fun naviFeatureIsReadOnlyWhileItsToggleIsOn() {
        // While the toggle is off, the feature reads as an empty string, even though the
        // experiment already carries a NAVI_FEATURE value.
        Apollo.update("didimap_android_hwi_navi_feature_toggle", false, "", mapOf("NAVI_FEATURE" to "lane"))
        assertEquals("", MapVendorHelper.getNaviFeature())
        Apollo.update("didimap_android_hwi_navi_feature_toggle", true, "", mapOf("NAVI_FEATURE" to "lane"))
        assertEquals("lane", MapVendorHelper.getNaviFeature())
        // No tile toggle has been set in this test, and for the first host the check reports
        // false.
        assertFalse(MapVendorHelper.isHawaiiGoogleTileEnabled(host("com.sdu.didi.gsui")))
    }

    @Test
    fun cutoutModelMustBeListedInAnEnabledExperiment() {
        assertFalse(CutoutChecker.isSpecialCutoutModel(app))
        // os_models is a comma-separated list. Putting the Robolectric Build.MODEL as its second
        // entry is enough to match.
        Apollo.update("dolphin_cutout_special_phone_model", true, "", mapOf("os_models" to "X1,${Build.MODEL}"))
        assertTrue(CutoutChecker.isSpecialCutoutModel(app))
        // Replacing the list with one that lacks the current model turns the check off again, even
        // though the experiment is still enabled.
        Apollo.update("dolphin_cutout_special_phone_model", true, "", mapOf("os_models" to "X1,X2"))
        assertFalse(CutoutChecker.isSpecialCutoutModel(app))
    }

    @Test
    fun shareTrackVoiceTimeoutDefaultsUntilTheExperimentSetsIt() {
        // 600000 is returned while the experiment is absent; after the update, 30000 replaces it.
        assertEquals(600000, SharetrackToggles.getNaviVoiceTimeout())
        // Both params are passed as Ints and come back unchanged through their separate getters.
        Apollo.update("navi_start_voice_new", true, "", mapOf("timeout" to 30000, "speak" to 2))
        assertEquals(30000, SharetrackToggles.getNaviVoiceTimeout())
        assertEquals(2, SharetrackToggles.getNaviVoiceSpeak())
    }
}
