/*
 * Checks that the offline-package tracker emits engine start and end events carrying its SDK
 * settings, module, resource and indicator, plus the environment lane read from app settings. It
 * also checks the extra attribute map: a package type adds o_pkgtype, and an empty type leaves
 * only the lane.
 */
package com.didichuxing.pkg.download.track

import com.didi.crossplatform.track.model.EngineItem
import com.didi.sdk.business.api.AppSettings
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.pkg.download.config.PkgConstant
import com.peltelin.driver.app.third.hybrid.OfflinePkgProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PkgTrackHelperTest {

    @Test
    fun engineEventsCarryTheTrackerSettingsAndTheLaneSetInSettings() {
        // Set first so every event and extra map built afterwards carries the lane as o_xenv.
        AppSettings.set(OfflinePkgProvider.XENV_SETTING, "lane-7")
        val tracker = PkgTrackHelper.track("offline", "", "res-1")
        val indicator = EngineItem.CommonIndicator("update")
        PkgTrackHelper.trackNoPkgCommonEngineStart(tracker, indicator)
        PkgTrackHelper.trackNoPkgCommonEngineEnd(tracker, indicator, false, "timeout", PkgConstant.HTTP_ERROR_CODE)
        // The two latest tracked events are the start and end just emitted, in that order.
        val (start, end) = OmegaSDK.trackedEvents().takeLast(2)
        assertEquals("tech_engine_start", start.name)
        assertEquals(mapOf("sdk_name" to "Offline", "sdk_version" to "1.9.4", "module_name" to "offline",
            "module_version" to null, "resource" to "res-1", "indicator" to "update", "o_xenv" to "lane-7"), start.attrs)
        // The end event records the failure flag, the message and the HTTP error code constant,
        // whose value is -19977.
        assertEquals(listOf(false, "timeout", -19977), listOf(end.attrs["success"], end.attrs["error_msg"], end.attrs["error_code"]))
        assertEquals(mapOf("o_pkgtype" to "h5", "o_xenv" to "lane-7"), PkgTrackHelper.getExtraMap(PkgConstant.H5))
        assertEquals(mapOf("o_xenv" to "lane-7"), PkgTrackHelper.getExtraMap(""))
    }
}
