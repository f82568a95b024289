package com.peltelin.driver

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.DrnEngine
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.SdkManager
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.testutil.LocalServer
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.protobuf.SourceType
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.xiaojuchefu.prism.tool.Prism
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverApplicationTest {

    @Test
    fun manifestApplicationStartsAndReadsItsResources() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DriverApplication)
        assertEquals("Peltelin Driver", app.getString(R.string.app_name))
    }

    @Test
    fun startSetsEveryInitHelperGoing() {
        val app = RuntimeEnvironment.getApplication()
        // Log: the config loaded from the settings, and the crash write-up.
        val log = ErrorReporter.getInstance().config!!
        assertEquals(AppSettings.get("log_url"), log.url)
        assertTrue(log.crashHandler!!(IllegalStateException("boom"))!!.contains("boom"))
        // Remote config: namespace and the common params each fetch carries; a login change resets it.
        assertEquals("gulf_driver", Apollo.getNamespace())
        val params = Apollo.buildRequestParams()
        assertEquals(app.packageName, params["package_name"])
        assertEquals(AppSettings.get("app_id"), params["app_id"])
        Apollo.update("t", true, "g", null)
        UserStore.getInstance().login("tok", "42", null)
        assertFalse(ToggleService.getInstance().getToggle("t", false).allow())
        // Toast style, location, map, Prism, upgrade and the RN engine hold what the helpers gave them.
        assertEquals(2, ErrorToaster.getInstance().config!!.toastStyle)
        val location = LocationInfo.getInstance().config!!
        assertEquals("driver_key", location.appKey)
        assertEquals("dGeoReverse/index", location.callback!!.getProviderConfig().getReversePath())
        assertEquals(SourceType.SourceTypeRalterix, SdkManager.getInstance().config!!.sourceType)
        assertEquals("42", SdkManager.getInstance().getDriverInfo()!!.driverId)
        assertEquals(598, SdkManager.getInstance().getDriverInfo()!!.productId)
        assertEquals(app.packageName, Prism.getPackageName())
        assertEquals(UserStore.getInstance().omegaHost, Prism.getOmegaHost())
        assertEquals(AppSettings.get("upgrade_host"), UpgradeManager.getInstance().getConfig()!!.getHost())
        val network = DrnEngine.getInstance().configs!!.network!!
        assertSame(NetClient.getInstance(null), network.netClient)
        assertEquals(emptyMap<String, Any?>(), network.emptyMapProvider!!())
        UserStore.getInstance().logout()
    }

    @Test
    fun configFetchFeedsTheCityUpdateSettings() {
        assertEquals(20 * 60 * 1000L, LocationInitHelper.getUpdateCityInterval())
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(
            """{"errno":0,"data":{"hh_driver_update_city_id_config":{"time_interval":5}}}"""))
        server.start()
        AppSettings.set("api_v1_driver_url", server.url("/api/v1/driver/").toString())
        ConfigInitHelper.init(RuntimeEnvironment.getApplication())
        assertEquals("/api/v1/driver/dGetConfig/index", server.takeRequest().path)
        LocalServer.waitUntil { LocationInitHelper.getUpdateCityInterval() != 20 * 60 * 1000L }
        assertEquals(5 * 60 * 1000L, LocationInitHelper.getUpdateCityInterval())
        assertEquals(3, LocationInitHelper.getMaxRetryGeoCount())
        server.shutdown()
    }
}
