/*
 * Checks that a logger from LoggerFactory writes to android.util.Log at WARN level under a tag
 * made of a fixed prefix plus the given name, with each {} placeholder replaced by the next
 * argument in order.
 */
package com.didi.sdk.keyreport.media.mediaplayer.videocache.logger

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LoggerFactoryTest {
    @Test
    fun videoCacheLogsUnderItsTagWithPlaceholdersFilled() {
        val logger = LoggerFactory.getLogger("proxy")
        logger.warn("cache {} at {}", Date(0), "/v/1.mp4")
        // With fewer arguments than placeholders, the last argument fills the rest: one "k" for
        // two {} gives "miss k and k".
        logger.warn("miss {} and {}", "k")
        val logs = ShadowLog.getLogsForTag("视频缓存-proxy")
        assertEquals(listOf(Log.WARN, Log.WARN), logs.map { it.type })
        assertEquals("cache ${Date(0)} at /v/1.mp4", logs[0].msg)
        assertEquals("miss k and k", logs[1].msg)
    }
}
