/*
 * Places the app's custom widgets in a live Activity to check their measuring, text and touch
 * handling. JUnit builds a new test instance per test, so each test gets its own activity from the
 * field initializers. tearDown takes that activity through pause, stop and destroy.
 */
package com.peltelin.driver

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.peltelin.driver.ui.MoveLayout
import com.peltelin.driver.ui.RatioImageView
import com.peltelin.driver.ui.RideTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's own widgets in an Activity. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val page = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = page.get()

    @After
    fun tearDown() {
        page.pause().stop().destroy()
    }

    @Test
    fun ratioImageIsAsHighAsItsRatioSays() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.image_ratio, "0.5").build()
        val view = RatioImageView(activity, attrs)
        // Width is fixed at 400 and height is unconstrained, so the height comes only from the
        // ratio: 400 * 0.5 = 200.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(200, view.measuredHeight)
    }

    @Test
    fun rideTextKeepsItsFirstCharactersAndAnEllipsis() {
        val view = RideTextView(activity)
        // With limit 3, "abcdef" keeps "abc" and gains "..."; null gives empty text.
        view.setEllipsizedText("abcdef", 3)
        assertEquals("abc...", view.text.toString())
        view.setEllipsizedText(null, 3)
        assertEquals("", view.text.toString())
    }

    @Test
    fun moveLayoutTapsClickAndDragsMove() {
        val layout = MoveLayout(activity)
        // The layout needs a parent and a finished layout pass before touches are dispatched; idle
        // runs the pending main-looper work.
        activity.setContentView(FrameLayout(activity).apply { addView(layout, FrameLayout.LayoutParams(100, 100)) })
        shadowOf(Looper.getMainLooper()).idle()
        var clicks = 0
        layout.setOnClickListener { clicks++ }
        fun touch(action: Int, x: Float, y: Float) = layout.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        // A one-pixel move between down and up still counts as a tap.
        touch(MotionEvent.ACTION_UP, 11f, 11f)
        assertEquals(1, clicks)
        touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        // A 100-pixel move drags instead: no click, and y follows the finger from 0 to 100.
        touch(MotionEvent.ACTION_MOVE, 10f, 110f)
        touch(MotionEvent.ACTION_UP, 10f, 110f)
        assertEquals(1, clicks)
        assertEquals(100f, layout.y)
    }
}
