/*
 * Shows a PermissionDialogFragment on a Robolectric activity and checks its texts, its button
 * listener and its dismiss listener. It then checks that a copy recreated with the activity closes
 * itself.
 */
package com.didi.map.lib.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.map.lib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionDialogFragmentTest {

    @Test
    fun showsTheGivenTextsAndHandsButtonTapsAndDismissOn() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        var confirmed = false
        var dismissed = false
        val params = PermissionDialogFragment.DialogParams().apply {
            title = "Location"
            content = "Needed to find nearby orders"
            confirmText = "Allow"
            confirmListener = PermissionDialogFragment.DialogButtonListener { dialog, _ ->
                confirmed = true
                // The listener does the dismissing, so the dismiss listener only fires because of
                // this call.
                dialog.dismiss()
            }
            dismissListener = android.content.DialogInterface.OnDismissListener { dismissed = true }
        }
        val fragment = PermissionDialogFragment.newInstance(params)
        fragment.show(activity.supportFragmentManager, "perm")
        // show only commits a transaction; idling the main looper runs it, so requireView has a
        // view.
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView()
        // The !! fails the check at once if the layout lacks the id.
        fun text(id: Int) = root.findViewById<TextView>(id)!!
        assertEquals("Location", text(R.id.title).text.toString())
        assertEquals("Allow", text(R.id.confirm).text.toString())
        // An empty cancel text keeps the layout's own label.
        assertEquals(activity.getString(R.string.a4_dialog_cancel), text(R.id.cancel).text.toString())

        text(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        assertTrue(dismissed)

        // Recreated (say on rotation) while showing, without its params, the dialog closes.
        PermissionDialogFragment.newInstance(params).show(activity.supportFragmentManager, "perm")
        shadowOf(Looper.getMainLooper()).idle()
        // The restored fragment has no params, so it dismisses itself and the "perm" tag is gone.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("perm"))
        // Takes the activity through the rest of its lifecycle so nothing stays open.
        controller.pause().stop().destroy()
    }
}
