/*
 * Shows OrderGrabLoadingDialog and advances the main looper's clock to watch its loading text step
 * from one message to the next and then stay on the last one. It also checks that the dialog
 * cannot be cancelled and that dismissing it twice is tolerated.
 */
package com.didi.sdk.business.core.orderselector

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderGrabLoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GrabLoadingDialogTest {

    @Test
    fun loadingTextStepsOnAndStaysOnTheLastStep() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = OrderGrabLoadingDialog.show(activity.supportFragmentManager, 0)
        // Idling lets the show transaction commit so the dialog's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        val text = { dialog.requireView().findViewById<TextView>(R.id.loading_text).text.toString() }
        assertEquals("正在为您抢单…", text())
        assertFalse(dialog.isCancelable)
        // After 1.5 s the text has moved on to the second step.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS)
        assertEquals("正在匹配乘客…", text())
        // Ten more seconds end on the third step instead of wrapping back to the first.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals("正在确认订单…", text())
        dialog.dismiss()
        // A second dismiss must not throw.
        dialog.dismiss()
    }
}
