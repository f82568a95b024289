/*
 * Drives ElevatedRouteRequester against a local MockWebServer to pin down its request flow: the
 * start callback, retry on retryable error codes, delivery of routes or an error code to the
 * listener, the five-second timeout, and the analytics events. Each test queues canned JSON
 * replies, builds a requester through requester(), calls start() and waits until the listener has
 * been called. The results and routed lists collect every callback in arrival order, so assertions
 * can check both the sequence and the final state. The server listens on loopback and is shut down
 * after each test.
 */
package com.didi.hawiinav.v2.request

import android.os.Looper
import com.didi.hawiinav.v2.request.params.RequestParams2
import com.didi.hawiinav.v2.request.params.RouteConfig
import com.didi.map.route.RouteResult
import com.didi.navi.outer.navigation.NavigationCallbacks
import com.didi.navi.outer.navigation.NavigationStateWrapper
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.testutil.LocalServer
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ElevatedRouteRequesterTest {
    /**
     * Port 0 picks a free port; its URL is read back through server.url each time a requester is
     * built.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * Result-callback events as (name, state), in arrival order.
     */
    private val results = mutableListOf<Pair<String, NavigationStateWrapper>>()
    /**
     * Each onRoutesResult call as (routes, error code); tests wait for this list to become
     * non-empty as the sign that the request has finished.
     */
    private val routed = mutableListOf<Pair<List<RouteResult>?, String>>()

    @After
    fun tearDown() = server.shutdown()

    private fun requester(): ElevatedRouteRequester {
        // The requester takes its endpoint from AppSettings, so this must be set before
        // construction to point it at the mock server.
        AppSettings.set("route_server", server.url("/route").toString())
        val config = RouteConfig().apply {
            resultCallback = object : NavigationCallbacks.ResultCallback {
                override fun onStart(state: NavigationStateWrapper) { results += "start" to state }
                override fun onSuccess(state: NavigationStateWrapper) { results += "success" to state }
                override fun onTimeout(state: NavigationStateWrapper) { results += "timeout" to state }
                override fun onFailure(state: NavigationStateWrapper) { results += "failure" to state }
            }
        }
        val listener = object : NavigationCallbacks.NavigationCallback {
            override fun onStateChanged(state: Int) {}
            override fun onRoutesResult(routes: List<RouteResult>?, errorCode: String) { routed += routes to errorCode }
        }
        // The routeId "r1" is expected to appear in the posted JSON body.
        return ElevatedRouteRequester(RequestParams2().apply { routeId = "r1" }, config, listener)
    }

    @Test
    fun retryableErrorIsRetriedThenRoutesAreDelivered() {
        // 20001 is retryable, so a second request is expected, and it gets the 90000 reply
        // carrying one route.
        server.enqueue(MockResponse().setBody("""{"errno":"20001"}"""))
        server.enqueue(MockResponse().setBody("""{"errno":"90000","routes":[{"status":0,"message":"fast"}]}"""))
        // Omega events are global and pile up across tests, so the count taken before start lets
        // the test look only at the events this run added.
        val before = OmegaSDK.trackedEvents().size

        requester().start()
        LocalServer.waitUntil(10_000) { routed.isNotEmpty() }

        // The retry fires no second start callback and no failure; only the final success is
        // reported, with errno 90000 parsed to an int.
        assertEquals(listOf("start", "success"), results.map { it.first })
        assertEquals(90000, results.last().second.errorCode)
        assertEquals("fast", routed.single().first!!.single().message)
        // takeRequest returns the first request sent, whose body must carry mode 8 and the route
        // id.
        val body = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals(8, body["mode"].asInt)
        assertEquals("r1", body["routeId"].asString)
        assertEquals(2, server.requestCount)
        val events = OmegaSDK.trackedEvents().drop(before).map { it.name }
        // One start event per HTTP attempt (two here), then a single success event.
        assertEquals(listOf("hawaii_route_request_start", "hawaii_route_request_start", "hawaii_route_request_success"), events)
    }

    @Test
    fun nonRetryableErrorFailsAtOnceWithItsCode() {
        // 30007 is not retryable, so exactly one request is sent and the failure is reported at
        // once.
        server.enqueue(MockResponse().setBody("""{"errno":"30007"}"""))
        requester().start()
        LocalServer.waitUntil(10_000) { routed.isNotEmpty() }

        assertEquals("failure", results.last().first)
        assertEquals(30007, results.last().second.errorCode)
        // On failure the listener gets null routes together with the errno as a string.
        assertEquals(null to "30007", routed.single())
        assertEquals(1, server.requestCount)
        assertEquals("hawaii_route_request_error", OmegaSDK.trackedEvents().last().name)
    }

    @Test
    fun noAnswerWithinFiveSecondsTimesOutAndALateStopIsNotPassedOn() {
        // NO_RESPONSE keeps the connection open without a reply, so only the timeout can end the
        // request.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        val requester = requester()
        requester.start()
        // Advancing the main looper by 5000 ms is what fires the timeout, so the requester is
        // expected to schedule it there with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))

        assertEquals(listOf("start", "timeout"), results.map { it.first })
        // 90004 is the code handed to the listener on timeout.
        assertEquals(null to "90004", routed.single())
        // A stop arriving after the timeout must be dropped: neither list grows.
        requester.onStop(StopInfo(null, "90000", ""))
        assertEquals(2, results.size)
        assertEquals(1, routed.size)
    }

    @Test
    fun retryableCodesFollowTheListThenTheRanges() {
        val r = requester()
        // 20001 and 40001 are retryable while 30007 and 25000 are not, and 500 is retryable while
        // 35000 is not; the test expects listed codes to be checked first and ranges after them.
        assertTrue(r.isRetryableError(20001))
        assertTrue(r.isRetryableError(40001))
        assertFalse(r.isRetryableError(30007))
        assertFalse(r.isRetryableError(25000))
        assertTrue(r.isRetryableError(500))
        assertFalse(r.isRetryableError(35000))
    }
}
