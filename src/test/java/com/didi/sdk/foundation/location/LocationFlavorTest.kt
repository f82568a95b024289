/*
 * Tests the reverse-geocoding call made by LocationFlavor.updateCityId. setUp points the driver
 * URL at a MockWebServer, clears the location SDK singleton, gives the shadow LocationManager a
 * GPS fix and initializes LocationInfo with a provider config whose retry limit each test sets.
 * lookUp queues one answer, starts the lookup, captures the request as sent and waits for a
 * callback. CityIdLookupRules decides whether coordinates are sent, and the retry path keeps a
 * city that is already known.
 */
package com.didi.sdk.foundation.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.CityIdLookupRules
import com.didi.sdk.business.testutil.LocalServer
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationFlavorTest {
    private val server = MockWebServer()
    private val events = mutableListOf<String>()
    /**
     * The provider config reads this through getMaxRetry, so a test can change it before calling
     * lookUp.
     */
    private var maxRetry = 0

    /**
     * The callbacks record their outcome as strings so each test can compare the full sequence of
     * events.
     */
    private val callback = object : LocationServiceProvider.GetCityIdCallback {
        override fun onSuccess(cityId: String) { events += "success:$cityId" }
        override fun onError() { events += "error" }
    }
    private val retry = object : LocationFlavor.RetryCallback {
        override fun onRetryRequestGeo(isRetry: Boolean) { events += "retry:$isRetry" }
    }

    @Before
    fun setUp() {
        server.start()
        // The trailing "/driver/" makes the relative path dGeoReverse/index resolve to
        // /driver/dGeoReverse/index.
        AppSettings.set("api_v1_driver_url", server.url("/driver/").toString())
        val provider = object : LocationConfig.Callback.ProviderConfig {
            override fun getUserId() = "u1"
            override fun getTimeout() = 1000
            override fun getMaxRetry() = maxRetry
            override fun isGeoReverseEnabled() = true
            override fun getReversePath() = "dGeoReverse/index"
        }
        val app = RuntimeEnvironment.getApplication()
        // The location SDK is a process-wide singleton over the first app it saw; this test's app gets a fresh one.
        DIDILocationManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // This fix at latitude 39.5 is what appears as lat=39.5 in the request.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.5; longitude = 116.25; time = 1 })
        LocationInfo.getInstance().init(LocationConfig.Builder().setContext(app).setCallback(object : LocationConfig.Callback {
            override fun isServingEnabled() = false
            override fun isCarStatusEnabled() = false
            override fun getProviderConfig() = provider
        }).build())
        // Clears the current city so each test starts without one, except where a test sets one
        // itself.
        LocationInfo.getInstance().updateCity(null, null)
    }

    @After
    fun tearDown() {
        // Puts back the non-admitting rules so the next test starts from the default.
        CityIdLookupRules.getInstance().config = CityIdLookupRules.Config(false)
        server.shutdown()
    }

    private fun lookUp(answer: String, retryCount: Int = 0): String {
        server.enqueue(MockResponse().setBody(answer))
        LocationFlavor.updateCityId(callback, retry, retryCount)
        // takeRequest blocks until the request arrives, and waitUntil then runs the main looper
        // until a success or error callback is recorded.
        val sent = server.takeRequest()
        LocalServer.waitUntil { events.any { it.startsWith("success") || it == "error" } }
        // Joining the path and the form body lets tests search every parameter in one string.
        return sent.path + "?" + sent.body.readUtf8()
    }

    @Test
    fun admittedAccountSendsItsPlaceAndTheResolvedCityBecomesCurrent() {
        // Config(true) admits the account, so the request carries lat and ddfp.
        CityIdLookupRules.getInstance().config = CityIdLookupRules.Config(true)
        // The city id inside data is used rather than the top-level one: the result is 55, not 1,
        // with the name Harbour.
        val sent = lookUp("""{"errno":0,"city_id":"1","city":"Top","data":{"city_id":"55","city_name":"Harbour"}}""")
        assertTrue(sent, sent.startsWith("/driver/dGeoReverse/index?") && sent.contains("lat=39.5") && sent.contains("ddfp="))
        // retryCount 0 reports retry:false before the success.
        assertEquals(listOf("retry:false", "success:55"), events)
        assertEquals("55", LocationInfo.getInstance().cityId)
        assertEquals("Harbour", LocationInfo.getInstance().cityName)
    }

    @Test
    fun unadmittedAccountSendsNoPlaceAndCityZeroIsAnError() {
        // City id "0" is reported as an error and never as a success.
        val sent = lookUp("""{"errno":0,"city_id":"0"}""")
        assertTrue(sent, !sent.contains("lat="))
        assertEquals(listOf("error"), events)
    }

    @Test
    fun retryAskedWhileRetriesRemainKeepsTheCityAlreadyKnown() {
        // With maxRetry 2 and retryCount 1 a retry is still allowed, so retry:true is reported.
        // The success callback still gets 55, but LocationInfo keeps "7".
        maxRetry = 2
        LocationInfo.getInstance().updateCity("7", "Old")
        lookUp("""{"errno":0,"city_id":"55"}""", retryCount = 1)
        assertEquals(listOf("retry:true", "success:55"), events)
        assertEquals("7", LocationInfo.getInstance().cityId)
    }
}
