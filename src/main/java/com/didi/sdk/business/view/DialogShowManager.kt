/*
 * Decides each show request from a record of the last dialog it showed and that dialog's priority.
 * The one instance is shared through getInstance(). The record is replaced only when a dialog is
 * actually shown, and nothing here ever clears it.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.ErrorReporter

/**
 * Shows dialog fragments one way for the whole app: nothing is shown without a usable fragment
 * manager, and a dialog does not cover one of higher priority that is still showing.
 */
class DialogShowManager private constructor() {

    /**
     * Stays set after that dialog is dismissed. Its isAdded is what tells whether it still covers
     * the screen.
     */
    private var current: DialogFragment? = null
    private var currentPriority = 0

    fun showDialog(fragmentManager: FragmentManager?, dialog: DialogFragment, priority: Int): Boolean {
        // A saved or destroyed manager is refused before show() is reached. A fragment transaction
        // there would fail after state is saved.
        if (fragmentManager == null || fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            ErrorReporter.getInstance().report(TAG, "no usable fragment manager for ${dialog.javaClass.simpleName}")
            return false
        }
        // Equal priority does not block. A showing dialog of priority 3 drops a new 2, but a new 3
        // is shown over it.
        if (current?.isAdded == true && currentPriority > priority) {
            ErrorReporter.getInstance().report(TAG, "${dialog.javaClass.simpleName} dropped under a higher-priority dialog")
            return false
        }
        // The dialog's simple class name serves as its fragment tag.
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
        current = dialog
        currentPriority = priority
        return true
    }

    companion object {
        private const val TAG = "DialogShowManager"
        private val INSTANCE = DialogShowManager()

        @JvmStatic
        fun getInstance(): DialogShowManager = INSTANCE
    }
}
