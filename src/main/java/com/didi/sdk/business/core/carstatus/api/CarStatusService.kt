/*
 * Builds an AlertDialog on the Activity that TopActivityTracker reports, and returns whether the
 * dialog was shown. The dialog shows only the model's current page, so it stays on that page
 * unless the caller moves it with setCurrentContent.
 */
package com.didi.sdk.business.core.carstatus.api

import android.app.AlertDialog
import android.content.DialogInterface
import com.didi.sdk.business.api.TopActivityTracker
import com.didi.sdk.business.core.carstatus.api.model.InterceptDialogParams

/**
 * Shows intercept dialogs on the top Activity: the model's current page with up to three buttons;
 * a press closes the dialog and reports the button's event to the params' listener.
 */
class CarStatusService private constructor() {

    /** False when there is no page to show or no Activity to show it on. */
    fun showInterceptDialog(params: InterceptDialogParams): Boolean {
        val model = params.interceptModel
        // A model with no page returns false and shows nothing.
        val content = model.getCurrentContent() ?: return false
        val activity = TopActivityTracker.getInstance().getTopActivity() ?: return false
        // A finishing Activity is treated the same as no Activity.
        if (activity.isFinishing) return false
        // Not cancelable, so back or an outside tap does not close it; only a button press does.
        val builder = AlertDialog.Builder(activity).setTitle(content.title).setMessage(content.text).setCancelable(false)
        // A null button list gives a dialog with no buttons. Past the third, buttons are dropped,
        // because AlertDialog has only positive, negative and neutral slots. For example, four
        // buttons go to positive, negative and neutral, and the fourth is ignored.
        content.buttons.orEmpty().take(3).forEachIndexed { i, button ->
            val onClick = DialogInterface.OnClickListener { _, _ ->
                params.eventListener?.onEvent(model.type, button.eventType, button.extra)
            }
            when (i) {
                0 -> builder.setPositiveButton(button.text, onClick)
                1 -> builder.setNegativeButton(button.text, onClick)
                else -> builder.setNeutralButton(button.text, onClick)
            }
        }
        builder.show()
        return true
    }

    companion object {
        private val theInstance = CarStatusService()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
