/*
 * Boots the manifest's DriverApplication under Robolectric and checks that its start-up helpers
 * configured each SDK singleton: error reporting, remote config, toasts, location, the SDK
 * manager, Prism, upgrade, the RN engine and push. Two tests point AppSettings URLs at a
 * MockWebServer. One shows the config fetch feeding LocationInitHelper, the other a push kick-off
 * reaching the passport endpoint. LocalServer.waitUntil polls for the asynchronous results. Logins
 * made here end with logout because UserStore is shared by every test in the process.
 */
package com.peltelin.driver

import android.app.Activity
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.DrnEngine
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.SdkManager
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.api.appinfo.AppInfoProvider
import com.didi.sdk.business.api.messaging.PushMessageCenter
import com.didi.sdk.business.testutil.LocalServer
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didichuxing.apollo.sdk.Apollo
import com.draberio.bundle.manager.CommonParamsHolder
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
import org.robolectric.Robolectric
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
        // The crash handler turns a throwable into text; the test requires only that the message
        // appears in it.
        assertTrue(log.crashHandler!!(IllegalStateException("boom"))!!.contains("boom"))
        // Remote config: namespace and the common params each fetch carries; a login change resets it.
        assertEquals("gulf_driver", Apollo.getNamespace())
        val params = Apollo.buildRequestParams()
        assertEquals(app.packageName, params["package_name"])
        assertEquals(AppSettings.get("app_id"), params["app_id"])
        Apollo.update("t", true, "g", null)
        // Logging in after the update is expected to clear toggle t, so the read falls back to its
        // default false.
        UserStore.getInstance().login("tok", "42", null)
        assertFalse(ToggleService.getInstance().getToggle("t", false).allow())
        // Toast style, location, map, Prism, upgrade and the RN engine hold what the helpers gave them.
        assertEquals(2, ErrorToaster.getInstance().config!!.toastStyle)
        val location = LocationInfo.getInstance().config!!
        assertEquals("driver_key", location.appKey)
        // The reverse-geocode path comes from the provider config the location helper installed.
        assertEquals("dGeoReverse/index", location.callback!!.getProviderConfig().getReversePath())
        assertEquals(SourceType.SourceTypeRalterix, SdkManager.getInstance().config!!.sourceType)
        // Driver info follows the uid "42" from the login above.
        assertEquals("42", SdkManager.getInstance().getDriverInfo()!!.driverId)
        assertEquals(598, SdkManager.getInstance().getDriverInfo()!!.productId)
        assertEquals(app.packageName, Prism.getPackageName())
        assertEquals(UserStore.getInstance().omegaHost, Prism.getOmegaHost())
        assertEquals(AppSettings.get("upgrade_host"), UpgradeManager.getInstance().getConfig()!!.getHost())
        val network = DrnEngine.getInstance().configs!!.network!!
        assertSame(NetClient.getInstance(null), network.netClient)
        // The RN network config shares the NetClient singleton, and its empty-params provider
        // returns an empty map.
        assertEquals(emptyMap<String, Any?>(), network.emptyMapProvider!!())
        UserStore.getInstance().logout()
    }

    @Test
    fun configFetchFeedsTheCityUpdateSettings() {
        // Before any fetch the city-update interval is 20 minutes in milliseconds: 20 * 60 * 1000
        // = 1,200,000.
        assertEquals(20 * 60 * 1000L, LocationInitHelper.getUpdateCityInterval())
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(
            """{"errno":0,"data":{"hh_driver_update_city_id_config":{"time_interval":5}}}"""))
        server.start()
        // The driver API URL must point at the mock server before ConfigInitHelper.init sends its
        // request.
        AppSettings.set("api_v1_driver_url", server.url("/api/v1/driver/").toString())
        ConfigInitHelper.init(RuntimeEnvironment.getApplication())
        // The request path is the configured base plus dGetConfig/index.
        assertEquals("/api/v1/driver/dGetConfig/index", server.takeRequest().path)
        // The reply is applied asynchronously, so wait until the interval leaves its default.
        LocalServer.waitUntil { LocationInitHelper.getUpdateCityInterval() != 20 * 60 * 1000L }
        // time_interval 5 is taken as minutes: 5 * 60 * 1000 = 300,000 ms.
        assertEquals(5 * 60 * 1000L, LocationInitHelper.getUpdateCityInterval())
        // The reply sets nothing for the geo retry count, which stays 3.
        assertEquals(3, LocationInitHelper.getMaxRetryGeoCount())
        server.shutdown()
    }

    @Test
    fun startsPushSetupLetsAKickOffAskThePassportForATicket() {
        assertEquals(AppSettings.get("push_host"), PushMessageCenter.getInstance().getPushHost()!!.pushHost)
        val passport = MockWebServer()
        passport.enqueue(MockResponse().setBody("""{"errno":7}"""))
        passport.start()
        AppSettings.set("passport_host", passport.url("/").toString())
        var reported: Int? = null
        // Adding this callback starts the kick-off path, which asks the passport host for a push
        // ticket and reports the reply's errno 7 through onFailure.
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onSuccess() { reported = 0 }
            override fun onFailure(errno: Int) { reported = errno }
        })
        // The callback arrives asynchronously, so poll until it has reported.
        LocalServer.waitUntil { reported != null }
        assertEquals(7, reported)
        assertEquals("/passport/login/v5/pushTicket", passport.takeRequest().requestUrl!!.encodedPath)
        passport.shutdown()
    }

    @Test
    fun appInfoAnswersTheSignedInDriverThePlaceAndTheAppsVersion() {
        // The login's token, uid and phone and the updated city flow into AppInfoProvider; the
        // city id "12" comes back as the Int 12.
        UserStore.getInstance().login("tok-a", "uid-a", "555")
        LocationInfo.getInstance().updateCity("12", "Oslo")
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val info = AppInfoProvider.getInstance()
        assertEquals(listOf("tok-a", "uid-a", "555"), listOf(info.token, info.userId, info.phoneNumber))
        assertEquals(12, info.cityId)
        assertEquals(1 to "1.0", info.versionCode to info.versionName)
        assertEquals(AppSettings.get("app_id"), info.appId)
        assertSame(RuntimeEnvironment.getApplication(), info.context)
        // topActivity is expected to be the activity just created.
        assertSame(activity, info.topActivity)
        UserStore.getInstance().logout()
    }

    @Test
    fun bundleQueriesCarryTheAppsVersion() {
        // What BundleRepo puts in each bundle query as appVersion.
        assertEquals("1.0", CommonParamsHolder.commonParams.appVersion)
    }
}
