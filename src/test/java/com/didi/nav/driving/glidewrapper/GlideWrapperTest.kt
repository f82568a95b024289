/*
 * Checks that the GlideWrapper builder chain loads an image from a URL into a TargetWrapper and
 * routes a failed load to the RequestWrapperListener. The chain runs with, asBitmap, load,
 * diskCacheStrategy, then listener and into. Images are served by a local MockWebServer, and
 * loading finishes off the test thread, so each test polls its own flag with LocalServer.waitUntil
 * before asserting. Disk caching is turned off so that every load reaches the server.
 */
package com.didi.nav.driving.glidewrapper

import android.graphics.Bitmap
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.sdk.business.testutil.LocalServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class GlideWrapperTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * These bytes are the response body; the first test passes only if they decode to a Bitmap.
     */
    private val png = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loadsAnImageFromItsUrlIntoATarget() {
        // Buffer().write sends the raw bytes unchanged as the body.
        server.enqueue(MockResponse().setBody(Buffer().write(png)))
        var loaded: Bitmap? = null
        GlideWrapper.with(RuntimeEnvironment.getApplication()).asBitmap()
            .load(server.url("/a.png").toString())
            .diskCacheStrategy(DiskCacheStrategyWrapper.NONE)
            .into(object : TargetWrapper<Bitmap>() {
                override fun onResourceReady(resource: Bitmap) {
                    loaded = resource
                }
            })
        // Waits up to 10 s for the asynchronous callback; the assertions below then fail plainly
        // if it never came.
        LocalServer.waitUntil(10_000) { loaded != null }
        assertNotNull(loaded)
        assertEquals("/a.png", server.takeRequest().path)
    }

    @Test
    fun aFailedLoadReachesTheListener() {
        // A 404 carries no image, so the load must fail.
        server.enqueue(MockResponse().setResponseCode(404))
        var failure: GlideWrapperException? = null
        var failed = false
        GlideWrapper.with(RuntimeEnvironment.getApplication()).asBitmap()
            .load(server.url("/missing.png").toString())
            .diskCacheStrategy(DiskCacheStrategyWrapper.NONE)
            .listener(object : RequestWrapperListener<Bitmap> {
                override fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean {
                    failure = e
                    failed = true
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, isFirstResource: Boolean) = false
            })
            .into(object : TargetWrapper<Bitmap>() {
                // This target ignores the result; it is needed only to start the load.
                override fun onResourceReady(resource: Bitmap) {}
            })
        LocalServer.waitUntil(10_000) { failed }
        assertTrue(failed)
        assertNotNull(failure)
    }
}
