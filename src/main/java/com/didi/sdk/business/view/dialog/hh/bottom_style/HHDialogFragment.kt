/*
 * Supplies the layout, style, bottom gravity and slide animation that the base dialog class asks
 * for, and a default empty DialogInfo for when the framework recreates it with no arguments.
 * onCreateViewImpl looks up the views once and keeps them in fields. The base class's
 * onViewCreated then reads them back through the getters to fill the title, message, buttons and
 * custom view. The base button loop stops at the first null from getButtonByIndex, so at most
 * these two buttons are filled.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.business.view.customview.InterceptCustomView
import com.didi.sdk.business.view.dialog.hh.button_style.highlightButton
import com.didi.sdk.business.view.dialog.hh.button_style.normalButton

/**
 * The HH dialog that rises from the bottom: title, message, an optional custom view and up to
 * two buttons, the highlighted one drawn as the main button.
 */
open class HHDialogFragment(dialogInfo: DialogInfo = DialogInfo()) : AbsDialogFragment(dialogInfo) {

    /**
     * These fields stay null until onCreateViewImpl runs, so the getters below return null before
     * the view exists.
     */
    private var titleView: TextView? = null
    private var msgView: TextView? = null
    private var buttonLayout: ViewGroup? = null
    /**
     * Index 0 is first_button and 1 is second_button. If first_button is missing, the null at
     * index 0 ends the base loop before second_button is reached.
     */
    private var buttons: List<TextView?> = emptyList()
    private var customView: InterceptCustomView? = null

    fun msgTextView(): TextView? = msgView

    fun buttonGroup(): ViewGroup? = buttonLayout

    override fun getLayoutId(): Int = R.layout.hh_intercept_notice_dialog_layout

    override fun getStyle(): Int = R.style.KfDialog

    override fun getWindowAnimations(): Int = R.style.HHBottomDialogAnimStyle

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun onCreateViewImpl(contentView: View) {
        titleView = contentView.findViewById(R.id.title)
        msgView = contentView.findViewById(R.id.content)
        buttonLayout = contentView.findViewById(R.id.ll_buttons)
        // With two buttons in the info, both are filled. With one, second_button is hidden by the
        // base loop.
        buttons = listOf(contentView.findViewById(R.id.first_button), contentView.findViewById(R.id.second_button))
        // The custom view, when the info has one, goes into the extra-content slot.
        if (dialogInfo.customView != null) {
            // The custom view is built only when the info carries one, so getCustomView stays null
            // otherwise and the base class skips setData. If extra_content is missing, the view
            // still gets its data but is never attached.
            customView = InterceptCustomView(contentView.context).also {
                contentView.findViewById<ViewGroup>(R.id.extra_content)?.addView(it)
            }
        }
    }

    override fun getTitleView(): TextView? = titleView

    override fun getMsgView(): TextView? = msgView

    override fun getButtonLayout(): ViewGroup? = buttonLayout

    override fun getButtonByIndex(index: Int): TextView? = buttons.getOrNull(index)

    override fun getCustomView(): InterceptCustomView? = customView

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {
        // For example, a button with is_highlight set gets highlightButton, which draws white text
        // as the dialog test checks; every other button gets normalButton.
        if (buttonInfo.is_highlight) button.highlightButton() else button.normalButton()
    }
}
