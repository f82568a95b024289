/*
 * Reads several Apollo-backed switches through their helper classes: the broadcast order cache
 * lifetime, result tracking, the home popup source text and the page Omega switch. Each test sets
 * the toggles it needs with Apollo.update, then checks what the helper returns, including the
 * defaults when a param or the whole toggle is absent.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.StorageServiceFactory
import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderResultApollo
import com.didi.sdk.business.core.home.util.HomeMarketPopupUtil
import com.didi.sdk.business.core.setting.pageomega.PageOmegaControlApollo
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteTogglesTest {
    /** The toggles live in a process-wide store: each test starts and leaves it empty. */
    @Before
    @After
    fun clearToggles() = Apollo.reset()

    @Test
    fun broadOrderCacheLifeFollowsItsToggleWithAnHourByDefault() {
        // The param is in seconds and the helper returns milliseconds: 60 s gives 60_000 ms.
        Apollo.update("kfdriver_broadorder_cache", true, null, mapOf("cache_expire_time_second" to 60))
        assertEquals(60_000L, BroadCacheApollo.getCacheExpireTimeMs())
        // With the toggle on but no cache_expire_time_second param, the helper falls back to
        // 3_600_000 ms.
        Apollo.update("kfdriver_broadorder_cache", true, null, emptyMap<String, Any>())
        assertEquals(3_600_000L, BroadCacheApollo.getCacheExpireTimeMs())
        // allowTrack depends only on the toggle being on; it needs no params.
        assertFalse(BroadOrderResultApollo.allowTrack())
        Apollo.update("hhdriver_broadorder_result_notify_perf_track", true, null, null)
        assertTrue(BroadOrderResultApollo.allowTrack())
    }

    @Test
    fun popupSourceTextComesFromServerTemplateOrNothing() {
        // With no toggle set, the source text is empty whatever text the server sent.
        assertEquals("", HomeMarketPopupUtil.getSourceTxt("来自服务端"))
        // use_service 1 returns the server's text unchanged.
        Apollo.update("hhdriver_pop_source_config", true, null, mapOf("use_service" to 1))
        assertEquals("来自服务端", HomeMarketPopupUtil.getSourceTxt("来自服务端"))
        // use_service 0 builds the text from the zx_act_main_part template, replacing {AppName}
        // with the app's name.
        Apollo.update("hhdriver_pop_source_config", true, null, mapOf("use_service" to 0, "zx_act_main_part" to "{AppName}活动"))
        assertEquals("Peltelin Driver活动", HomeMarketPopupUtil.getSourceTxt("来自服务端"))
    }

    @Test
    fun pageOmegaSwitchIsReadOnceAndAnExperimentChangeIsStoredForTheNextStart() {
        // The first read gives false, and turning the toggle on afterwards does not change what
        // later reads return.
        assertFalse(PageOmegaControlApollo.getPageOmegaControl())
        Apollo.update("hhdriver_page_omega_control", true, null, null)
        assertFalse(PageOmegaControlApollo.getPageOmegaControl())
        // The new value is written to the page_omega_control storage instead, to be read on a
        // later start.
        assertTrue(StorageServiceFactory.getInstance().getStorage("page_omega_control").getBoolean("PAGE_OMEGA_CONTROL", false))
    }
}
