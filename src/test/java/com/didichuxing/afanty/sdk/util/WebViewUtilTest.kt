/*
 * Checks the feedback SDK's host whitelist for WebView URLs and its helpers that format byte sizes
 * and turn maps into JSON.
 */
package com.didichuxing.afanty.sdk.util

import android.webkit.WebView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebViewUtilTest {

    @Test
    fun onlyWhitelistedHostsPassAndHelpersFormatAsTheFeedbackPagesNeed() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(File(app.cacheDir, "feedback"), FeedbackDir.getDir())   // set at the app's start
        val webView = WebView(app)
        webView.loadUrl("https://m.chelun.com/pay")
        assertTrue(WebViewUtil.validateUrl(webView))
        assertTrue(WebViewUtil.isWhitelisted("render.alipay.com/x"))
        // A host that only ends with the whitelisted name, or contains it as a prefix of a longer
        // domain, is rejected, so matching respects domain boundaries.
        assertFalse(WebViewUtil.isWhitelisted("https://xchelun.com"))
        assertFalse(WebViewUtil.isWhitelisted("https://chelun.com.evil.test"))
        assertFalse(WebViewUtil.validateUrl(null))
        // Sizes under 1024 stay in bytes; 1536 bytes is 1.50KB and 2 shl 20 is 2.00MB, always with
        // two decimals once scaled.
        assertEquals(listOf("500B", "1.50KB", "2.00MB"), listOf(500L, 1536L, 2L shl 20).map { WebViewUtil.formatBytes(it) })
        // The boolean entry b is missing from the expected JSON, while nested maps and lists are
        // kept.
        assertEquals("""{"a":1,"m":{"s":"x"},"l":[2]}""",
            JsonUtil.toJsonString(linkedMapOf("a" to 1, "b" to true, "m" to mapOf("s" to "x"), "l" to listOf(2))))
        assertEquals("", JsonUtil.toJsonString(null))
    }
}
