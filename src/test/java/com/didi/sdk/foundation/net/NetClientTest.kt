/*
 * Drives NetClient against a local MockWebServer whose URL is written into the base-URL setting
 * before each test. The send helper fires a request and polls until the callback reports it is
 * done. The tests cover how GET queries and POST form and JSON bodies are built, how the host is
 * overridden, and how answers are parsed into the callback's type. They also check that HTTP
 * errors, unparsable or truncated bodies and unreachable servers all end in onReceiveError with an
 * errno.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.testutil.LocalServer
import com.didi.sdk.foundation.net.core.NetRequestType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetClientTest {
    /**
     * Parsing must fill both the inherited errno and errmsg and the nested data object.
     */
    class CityResponse : BaseNetResponse() {
        var data: City? = null
    }

    class City(val name: String)

    /** Collects what a callback got, on the main thread as the app would. */
    open class Result<T> : NetRequestCallback<T> {
        var id: String? = null
        var value: T? = null
        var error: BaseNetResponse? = null
        /**
         * Both callbacks set done, so a wait ends on success or error alike; tests then read
         * whichever field was filled.
         */
        var done = false
        override fun onReceiveResponse(id: String?, value: T) { this.id = id; this.value = value; done = true }
        override fun onReceiveError(id: String?, response: BaseNetResponse?) { this.id = id; error = response; done = true }
    }

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The server is started first because its URL is only known once it is listening; every
        // relative path then resolves under /api/.
        AppSettings.set(NetClient.BASE_URL_SETTING, server.url("/api/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The method is generic in the callback type, so the caller gets its own object back. It
     * blocks until the given predicate turns true.
     */
    private fun <C : NetRequestCallback<*>> send(request: NetRequest, callback: C, done: () -> Boolean): C {
        NetClient.getInstance().send(request, callback)
        LocalServer.waitUntil(done = done)
        return callback
    }

    @Test
    fun getRequestGoesToTheSettingsServerAndTheAnswerIsParsedIntoTheCallbackType() {
        server.enqueue(MockResponse().setBody("""{"errno":3,"errmsg":"busy","data":{"name":"Oslo"}}"""))
        // A null parameter is dropped and the token is sent as a query parameter after the others,
        // giving ?city_id=7&token=tok.
        val request = NetRequest.Builder().setPath("dInfo/index").setToken("tok").addParam("city_id", 7)
            .addParam("skipped", null).build()
        // The anonymous subclass records CityResponse as the type argument of its generic
        // superclass, where reflection can read it.
        val result = object : Result<CityResponse>() {}
        send(request, result) { result.done }

        val recorded = server.takeRequest()
        assertEquals("GET", recorded.method)
        assertEquals("/api/dInfo/index?city_id=7&token=tok", recorded.path)
        // The id handed to the callback is the request path.
        assertEquals("dInfo/index", result.id)
        // A nonzero errno such as 3 still goes to onReceiveResponse; only transport or parse
        // failures count as errors.
        assertEquals(3, result.value!!.errno)
        assertEquals("busy", result.value!!.errmsg)
        assertEquals("Oslo", result.value!!.data!!.name)
    }

    @Test
    fun postFormAndPostJsonCarryTheParamsInTheBodyAndAnUntypedCallbackGetsTheText() {
        server.enqueue(MockResponse().setBody("plain"))
        server.enqueue(MockResponse().setBody("{}"))
        // An untyped callback receives the body text as it is, even when the text is not JSON.
        val raw = object : NetRequestCallbackAdapter<Any?>() {
            var text: Any? = null
            override fun onReceiveResponse(id: String?, value: Any?) { text = value }
        }
        // With post(true), the parameters travel as a form body, "a=1", instead of in the query.
        send(NetRequest.Builder().path("dLogin/index").post(true).param("a", "1").build(), raw) { raw.text != null }
        assertEquals("plain", raw.text)
        assertEquals("a=1", server.takeRequest().body.readUtf8())

        val json = object : Result<BaseNetResponse>() {}
        // The explicit host replaces the base-URL setting, so url("x") resolves to /other/x.
        // POST_JSON serialises the params map to {"n":2}.
        send(NetRequest.Builder().host(server.url("/other/").toString()).url("x").method(NetRequestType.POST_JSON)
            .params(mapOf("n" to 2)).build(), json) { json.done }
        val recorded = server.takeRequest()
        assertEquals("/other/x", recorded.path)
        assertEquals("""{"n":2}""", recorded.body.readUtf8())
        // An empty JSON object parses with errno left at 0.
        assertEquals(0, json.value!!.errno)
    }

    @Test
    fun httpFailuresUnparsableAnswersAndDeadServersGoToOnReceiveError() {
        // The HTTP status becomes the errno, so a 500 response gives errno 500.
        server.enqueue(MockResponse().setResponseCode(500))
        val http = object : Result<BaseNetResponse>() {}
        send(NetRequest.Builder().path("a").build(), http) { http.done }
        assertEquals(500, http.error!!.errno)
        assertNull(http.value)

        server.enqueue(MockResponse().setBody("not json"))
        val bad = object : Result<BaseNetResponse>() {}
        send(NetRequest.Builder().path("b").build(), bad) { bad.done }
        // A body that cannot be parsed gives errno -1.
        assertEquals(-1, bad.error!!.errno)

        // A 64 KiB body cut off mid-stream fails while it is being read, which also ends in errno
        // -1.
        server.enqueue(MockResponse().setBody("{\"errmsg\":\"${"x".repeat(65536)}\"}")
            .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        val cut = object : Result<BaseNetResponse>() {}
        send(NetRequest.Builder().path("d").build(), cut) { cut.done }
        assertEquals(-1, cut.error!!.errno)

        // The port is read before shutdown, so the last request targets a closed port; the error
        // still carries the path "c" as its id.
        val port = server.port
        server.shutdown()
        val dead = object : Result<BaseNetResponse>() {}
        send(NetRequest.Builder().host("127.0.0.1:$port").path("c").build(), dead) { dead.done }
        assertEquals("c", dead.id)
        assertEquals(-1, dead.error!!.errno)
    }
}
