/*
 * Drives several feature-flag holders through the Apollo test double. Apollo.update sets a toggle
 * by name with an allowed flag, a group and optional parameters, and Apollo.reset clears all
 * toggles. Each test then checks either the value a holder stores in KV storage or the value its
 * getter computes. Toggles are reset before every test so none carry over between tests.
 */
package com.didi.sdk.foundation.apollo

import com.didi.sdk.business.api.KVStorageFactory
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didi.sdk.foundation.location.LocationReportControlApollo
import com.didi.sdk.foundation.net.privacy.ParserErrorControlApollo
import com.didi.sdk.foundation.net.privacy.PrivacyParamsApollo
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApolloFlagHoldersTest {
    @Before
    fun clearToggles() = Apollo.reset()

    @Test
    fun drnSwitchSetAtStartIsStoredAndFollowsLaterChanges() {
        // The DRN switch is copied into KV storage on every update, turning it both on and off.
        val store = KVStorageFactory.getInstance().getStorage("storage_drn_enable")
        Apollo.update("hhdriver_drn_enable", true, "on", null)
        assertTrue(store.getBoolean("key_storage_drn_enable", false))
        Apollo.update("hhdriver_drn_enable", false, "off", null)
        assertFalse(store.getBoolean("key_storage_drn_enable", true))
        // The page config looks up a toggle parameter by page name, and an unknown name yields an
        // empty string.
        Apollo.update("hhdriver_drn_page_config", true, "", mapOf("order_list" to "bundle/orders"))
        assertEquals("bundle/orders", DriverDRNApollo.getDrnPageConfig("order_list"))
        assertEquals("", DriverDRNApollo.getDrnPageConfig("unknown"))
    }

    @Test
    fun privacyFlagsAreOnOnlyForTheValueOne() {
        // The getter is read once before the update. The assertions that follow show the holder
        // still reflects the later update rather than that first read.
        PrivacyParamsApollo.getAllowNewPrivacy()
        Apollo.update("kfdriver_privacy_remove_params", true, "g",
            mapOf("allow_old_privacy_param_remove" to 1, "allow_new_privacy" to 2))
        assertTrue(PrivacyParamsApollo.getAllowOldPrivacyParamRemove())
        assertFalse(PrivacyParamsApollo.getAllowOldPrivacyHeaderRemove())
        assertFalse(PrivacyParamsApollo.getAllowNewPrivacy())
    }

    @Test
    fun parserErrorControlIsStoredForTheNextLaunch() {
        // The value seen earlier in this process stays the same after the update; only the stored
        // value changes.
        val before = ParserErrorControlApollo.getParserErrorControlControl()
        val store = KVStorageFactory.getInstance().getStorage("parser_error_control")
        Apollo.update("hhdriver_parser_error_control", true, "hit", null)
        assertTrue(store.getBoolean("PARSER_ERROR_CONTROL", false))
        assertEquals(before, ParserErrorControlApollo.getParserErrorControlControl())
        Apollo.update("hhdriver_parser_error_control", false, "", null)
        assertFalse(store.getBoolean("PARSER_ERROR_CONTROL", true))
    }

    @Test
    fun backgroundReportIsOnUntilTheSwitchTurnsOff() {
        // With no toggle set, background reporting is on. Only an update with allowed set to false
        // turns it off, and reset brings back the default.
        assertTrue(LocationReportControlApollo.getBackgroundLocationReportApollo())
        Apollo.update("hhdriver_background_location_report_switch", false, "", null)
        assertFalse(LocationReportControlApollo.getBackgroundLocationReportApollo())
        Apollo.reset()
        assertTrue(LocationReportControlApollo.getBackgroundLocationReportApollo())
    }
}
