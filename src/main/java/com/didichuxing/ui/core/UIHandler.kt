/*
 * Declares how UI updates are requested as a UIAction with extra arguments.
 */
package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.UIAction

interface UIHandler {

    fun updateUI(action: UIAction, vararg args: Any?)

    /**
     * A nullable parameter allows passing no click listener.
     */
    fun setUIClickListener(listener: UIClickListener?)

    interface UIClickListener {
        fun onClick(clickId: String?)
    }

}
