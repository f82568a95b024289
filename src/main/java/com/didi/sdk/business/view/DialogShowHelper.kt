/*
 * One shared instance that forwards every show request unchanged to DialogShowManager and returns
 * whether the dialog was shown.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The view module's way to show a dialog fragment; goes through DialogShowManager. */
class DialogShowHelper private constructor() {

    fun show(fragmentManager: FragmentManager?, dialog: DialogFragment, priority: Int): Boolean =
        DialogShowManager.getInstance().showDialog(fragmentManager, dialog, priority)

    companion object {
        // Created once with the companion, so getInstance() always returns the same object.
        private val INSTANCE = DialogShowHelper()

        @JvmStatic
        fun getInstance(): DialogShowHelper = INSTANCE
    }
}
