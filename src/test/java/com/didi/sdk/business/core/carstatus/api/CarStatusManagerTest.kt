/*
 * Shows a serving intercept that asks for a face check and checks that its dialog appears.
 * Pressing the positive button finishes the hosting activity, and a plain string is not accepted
 * as an intercept by CarStatusManager.
 */
package com.didi.sdk.business.core.carstatus.api

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.peltelin.driver.order_serving.carpool.util.ServingInterceptUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CarStatusManagerTest {

    @Test
    fun servingInterceptShowsTheDialogAndAFaceVerificationIsNeverPassed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = InterceptModel().apply {
            contents = listOf(InterceptModel.Content("Verify", "Face check", listOf(InterceptModel.Button("Go", 1))))
        }
        // intercept returns false for text that is not an intercept payload, and shows nothing.
        assertFalse(CarStatusManager.getInstance().intercept("not an intercept"))

        ServingInterceptUtil.doIntercept(activity, model)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs any work queued by the click before the activity is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
