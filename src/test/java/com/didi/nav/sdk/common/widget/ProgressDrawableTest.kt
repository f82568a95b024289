/*
 * Checks where the two progress drawables put their filled edge. They draw into a RecordingCanvas,
 * which keeps the bounds of every path and rectangle instead of pixels. Progress changes animate
 * on the main looper, so settle() advances it by 900 ms before each draw. The assertions then read
 * the right edge of the first or last shape recorded.
 */
package com.didi.nav.sdk.common.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Looper
import com.didi.nav.sdk.common.widget.overlayprogress.TopRoundOverlayProgressDrawable
import com.didi.nav.sdk.common.widget.smoothprogress.RoundSmoothProgressDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgressDrawableTest {
    /** Records the bounds of each path and rectangle drawn. */
    private class RecordingCanvas : Canvas() {
        val paths = mutableListOf<RectF>()
        val rects = mutableListOf<RectF>()
        override fun drawPath(path: Path, paint: Paint) {
            // computeBounds with exact set to true gives the path's real extent, so its right edge
            // is where the fill ends.
            paths += RectF().also { path.computeBounds(it, true) }
        }
        override fun drawRect(rect: RectF, paint: Paint) {
            rects += RectF(rect)
        }
    }

    /**
     * Draws once and returns the right edge of the last path, which these tests treat as the front
     * of the bar.
     */
    private fun drawnRight(draw: (Canvas) -> Unit): Float = RecordingCanvas().also(draw).paths.last().right

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))

    @Test
    fun progressBarEdgeAnimatesToTheValueAndClamps() {
        val bar = RoundSmoothProgressDrawable(4f, 0xff000000.toInt(), 0xffff0000.toInt())
        bar.setBounds(0, 0, 200, 10)

        // 0.5 of a 200-px-wide bounds settles at x = 100.
        bar.setProgress(0.5f)
        settle()
        assertEquals(100f, drawnRight(bar::draw), 0.01f)

        // 3 is clamped to 1, so the edge stops at the full width of 200.
        bar.setProgress(3f)
        settle()
        assertEquals(200f, drawnRight(bar::draw), 0.01f)

        // The drop back to 0 is checked without settling, so the edge is expected at 0 at once.
        bar.setProgress(0f)
        assertEquals(0f, drawnRight(bar::draw), 0.01f)
    }

    @Test
    fun overlayBarDrawsItsFillOverTheWholeBackground() {
        val bar = TopRoundOverlayProgressDrawable(4f, 0xff000000.toInt(), 0xffff0000.toInt())
        bar.setBounds(0, 0, 200, 10)
        bar.setProgress(0.25f)
        settle()
        // The first path is the full 200-px background, and the last rectangle is the fill: 0.25 ×
        // 200 = 50.
        val canvas = RecordingCanvas().also(bar::draw)
        assertEquals(200f, canvas.paths.first().right, 0.01f)
        assertEquals(50f, canvas.rects.last().right, 0.01f)
    }
}
