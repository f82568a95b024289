/*
 * Shows SFCGuideDialog through its static show call, which takes only a listener and lands on the
 * started FragmentActivity, then clicks the known button and checks that the listener ran exactly
 * once and that the dialog fragment is gone.
 */
package com.didi.sdk.business.core.home

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SFCGuideDialogTest {

    @Test
    fun guideShowsOverTheTopActivityAndKnownButtonClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var known = 0
        SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener {
            override fun onClickIKnown() { known++ }
        })
        // Idling the main looper lets the show transaction commit so the tag lookup finds the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val guide = activity.supportFragmentManager.findFragmentByTag("SFCGuideDialog") as SFCGuideDialog
        guide.requireView().findViewById<android.view.View>(R.id.btnKnown).performClick()
        // Another idle lets the dismissal complete before the tag is looked up again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, known)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SFCGuideDialog"))
    }
}
