/*
 * Checks that UrlOkInterceptor rewrites https URLs to http only while the
 * net_transform_https2http_v2 Apollo toggle is on. One test sends a real OkHttp call through the
 * interceptor to a plain-HTTP MockWebServer; the other calls toHttpIfEnabled directly. Apollo
 * state is global, so tearDown resets it along with the server.
 */
package com.didi.map.nettransformation

import com.didichuxing.apollo.sdk.Apollo
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class UrlOkInterceptorTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() {
        server.shutdown()
        Apollo.reset()
    }

    @Test
    fun httpsRequestGoesOutAsHttpWhileTheToggleIsOn() {
        Apollo.update("net_transform_https2http_v2", true, "", null)
        server.enqueue(MockResponse().setBody("plain"))
        val client = OkHttpClient.Builder().addInterceptor(UrlOkInterceptor()).build()
        // The mock server speaks plain HTTP only, so this call can succeed only if the interceptor
        // has turned the https URL into http.
        val url = "https://127.0.0.1:${server.port}/poi?q=https"

        val body = client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

        assertEquals("plain", body)
        // The path and query come through the rewrite unchanged.
        assertEquals("/poi?q=https", server.takeRequest().path)
    }

    @Test
    fun urlStaysWhenTheToggleIsOffOrTheUrlIsTooShort() {
        assertEquals("https://a.test/x", UrlOkInterceptor.toHttpIfEnabled("https://a.test/x"))
        Apollo.update("net_transform_https2http_v2", true, "", null)
        // With the toggle on, "https" alone has nothing after the scheme and is returned as it is,
        // while a full URL has its scheme swapped.
        assertEquals("https", UrlOkInterceptor.toHttpIfEnabled("https"))
        assertEquals("http://a.test/x", UrlOkInterceptor.toHttpIfEnabled("https://a.test/x"))
    }
}
