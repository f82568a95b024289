/*
 * Checks NetFetcher's blocking GET and POST helpers against a local MockWebServer. Both return the
 * raw response body bytes, POST sends the given bytes as its body, and a 500 status surfaces as an
 * IOException. It runs on the plain JUnit runner, and replies are served in the order they are
 * queued.
 */
package com.didi.map.route

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetAddress

class NetFetcherTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun getAndPostReturnTheResponseBytes() {
        // Replies are queued in call order: the GET gets the three bytes and the POST gets "ok".
        server.enqueue(MockResponse().setBody(Buffer().write(byteArrayOf(1, 2, 3))))
        server.enqueue(MockResponse().setBody("ok"))

        assertArrayEquals(byteArrayOf(1, 2, 3), NetFetcher.getBytes(server.url("/route").toString()))
        assertArrayEquals("ok".toByteArray(), NetFetcher.postBytes(server.url("/route").toString(), byteArrayOf(9, 8)))

        assertEquals("GET", server.takeRequest().method)
        val post = server.takeRequest()
        assertEquals("POST", post.method)
        assertArrayEquals(byteArrayOf(9, 8), post.body.readByteArray())
    }

    /**
     * A 500 reply must throw IOException rather than return the error body.
     */
    @Test(expected = java.io.IOException::class)
    fun serverErrorPropagates() {
        server.enqueue(MockResponse().setResponseCode(500))
        NetFetcher.getBytes(server.url("/route").toString())
    }
}
