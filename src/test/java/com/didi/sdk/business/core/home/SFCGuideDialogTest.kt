/*
 * SFCGuideDialog.show takes only a listener and puts the guide on the current activity under the
 * tag "SFCGuideDialog". The Known button calls the listener once and closes the guide. Unlike the
 * HH dialogs, a guide restored after recreation stays shown and still closes from its button.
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
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        var known = 0
        // No activity is passed; the dialog finds the activity that is running.
        SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener {
            override fun onClickIKnown() { known++ }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val guide = activity.supportFragmentManager.findFragmentByTag("SFCGuideDialog") as SFCGuideDialog
        guide.requireView().findViewById<android.view.View>(R.id.btnKnown).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One tap calls onClickIKnown once and removes the fragment.
        assertEquals(1, known)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SFCGuideDialog"))

        // Shown again and then recreated (say on rotation), the guide comes back and still closes.
        SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener {
            override fun onClickIKnown() { known++ }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating restores the guide under the same tag instead of closing it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("SFCGuideDialog") as SFCGuideDialog
        restored.requireView().findViewById<android.view.View>(R.id.btnKnown).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored instance still dismisses itself; the listener is not checked after restore.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("SFCGuideDialog"))
    }
}
