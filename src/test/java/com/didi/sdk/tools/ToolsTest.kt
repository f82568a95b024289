/*
 * Runs assorted view and value helpers on the Robolectric application context: image loading
 * against a local MockWebServer, span styling, accessibility hiding, time formatting, colour and
 * text conversion, and resource and screen lookups. Each test builds its own inputs, so they share
 * only the context.
 */
package com.didi.sdk.tools

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.tools.utils.ColorUtil
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil
import com.didi.sdk.tools.utils.SymbolSpanHelper
import com.didi.sdk.tools.utils.TimeUtil
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.didi.sdk.tools.utils.ktx.toPinYin
import com.didi.sdk.tools.utils.ktx.toSafeInt
import com.didi.sdk.tools.widgets.NetImageView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun netImageViewFetchesItsUrlThroughTheImageLoader() {
        val server = MockWebServer()
        // The body is eight zero bytes; only the request path is checked, not decoding.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(8))))
        server.start()
        try {
            NetImageView(context).apply { layoutParams = ViewGroup.LayoutParams(40, 40) }.load(server.url("/img/a.png").toString())
            // takeRequest waits up to 10 s and gives null on timeout, which then fails the path
            // comparison.
            assertEquals("/img/a.png", server.takeRequest(10, TimeUnit.SECONDS)?.path)
        } finally {
            // shutdown in finally frees the server port even when the assertion fails.
            server.shutdown()
        }
    }

    @Test
    fun spanHelperStylesOnlyTheGivenRange() {
        // The range 0..1 covers only the currency sign; applyColor returns the spannable, so later
        // styling lands on the same text.
        val text = SymbolSpanHelper.applyColor(SpannableString("¥12.5"), 0, 1, Color.RED)
        val color = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(0 to 1, text.getSpanStart(color) to text.getSpanEnd(color))
        // The last argument makes the size a dip value, which AbsoluteSizeSpan.dip reports back.
        SymbolSpanHelper.applySymbolSize(text, 1, 3, 20, true)
        assertTrue(text.getSpans(1, 3, AbsoluteSizeSpan::class.java).single().dip)
    }

    @Test
    fun disabledViewsAreHiddenFromAccessibility() {
        val off = TextView(context).apply { text = "off"; contentDescription = "off" }
        // Views in disabledViews are marked not important for accessibility and given a delegate.
        AccessibilityHelper.configAccessibility(AccessibilityHelper.AccessibilityConfig.build { disabledViews = listOf(off) })
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, off.importantForAccessibility)
        val info = AccessibilityNodeInfo.obtain()
        // Calling the delegate directly shows that it also drops the content description and the
        // importance flag from the node info.
        off.accessibilityDelegate!!.onInitializeAccessibilityNodeInfo(off, info)
        assertFalse(info.isImportantForAccessibility)
        assertNull(info.contentDescription)
    }

    @Test
    fun timeFormattingRules() {
        // A zero time with an empty pattern formats to an empty string.
        assertEquals("", TimeUtil.formatTime(0, ""))
        // 3 725 000 ms is 1 h 2 min 5 s; the hour is not shown, which leaves "02:05".
        assertEquals("02:05", TimeUtil.getFormattedCountdown(3725000))
        // 2023-11-14 15:59:59 and 16:00:00 UTC straddle midnight in GMT+8
        assertFalse(TimeUtil.isSameDay(1699977599000, 1699977600000))
        // The start value is local midnight at GMT+8, so adding 23 h stays within the same day.
        assertTrue(TimeUtil.isSameDay(1699977600000, 1699977600000 + 23 * 3600_000L))
    }

    @Test
    fun valueHelpers() {
        // Alpha 0.5 of 255 is 127.5, truncated to 127, so the top byte becomes 0x7F.
        assertEquals(0x7F123456, ColorUtil.getColorWithAlpha(0xFF123456.toInt(), 0.5f))
        // An alpha of 300 is clamped to 255, giving a top byte of 0xFF.
        assertEquals(0xFF123456.toInt(), ColorUtil.getColorWithAlphaInt(0x00123456, 300))
        // true gives the pinyin of every character, while false gives only that of the first.
        assertEquals("beijing", "北京".toPinYin(true))
        assertEquals("bei", "北京".toPinYin(false))
        // Text that is not wholly numeric gives null, not a partial 12.
        assertNull("12a".toSafeInt())
    }

    @Test
    fun resourceAndScreenHelpers() {
        with(ExtFunctionUtil()) {
            assertEquals(Color.RED, "#FF0000".parseAsColor())
            // "#12" is not a valid colour, so the supplied default 7 comes back.
            assertEquals(7, "#12".parseAsColor(7))
            // Resource id 0 resolves to an empty string.
            assertEquals("", 0.getAsString())
            assertEquals(context.getString(com.peltelin.driver.R.string.app_name), com.peltelin.driver.R.string.app_name.getAsString())
        }
        assertEquals(context.resources.displayMetrics.widthPixels, ScreenUtil.getWindowWidth(context))
    }
}
