/*
 * Starts a MockWebServer as soon as an instance is constructed and points the app's base-URL
 * setting at it, so network code that reads the setting afterwards talks to this server. answer
 * queues response bodies that are served in order, and waitUntil drives the Robolectric main
 * looper while requests complete on background threads.
 */
package com.didi.sdk.business.testutil

import android.os.Looper
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.foundation.net.NetClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf

/** The app server as a MockWebServer on 127.0.0.1, set as the app's base URL. */
class LocalServer {
    /**
     * start() binds the server to a free port, and server.url only works after it has been called.
     */
    val server = MockWebServer().apply { start() }

    init {
        // This must run before the code under test reads the base URL, which is why tests create
        // the server before building the objects they test.
        AppSettings.set(NetClient.BASE_URL_SETTING, server.url("/").toString())
    }

    /**
     * Each body answers one request, first in first out.
     */
    fun answer(vararg bodies: String) = bodies.forEach { server.enqueue(MockResponse().setBody(it)) }

    fun shutdown() = server.shutdown()

    companion object {
        /** Runs the main looper until [done] holds (or [timeoutMs] pass); says whether it holds. */
        fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                if (System.currentTimeMillis() >= end) return false
                // Idling runs main-thread tasks that background work has posted, and the short
                // sleep lets worker threads make progress between checks. On timeout the method
                // returns false instead of throwing, so callers that ignore the result fail later
                // at their own assertions.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return true
        }
    }
}
