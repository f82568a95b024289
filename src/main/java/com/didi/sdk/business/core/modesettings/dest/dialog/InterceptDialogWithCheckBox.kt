/*
 * Bottom-style dialog fragment that hides its message text and leaves view setup to a
 * caller-supplied callback. Because onViewCreatedImpl reads the lateinit callback without a check,
 * setOnInterceptPageInitCallBack must be called before the view is created. The button group's top
 * margin depends on whether a message view is shown.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogInfo = DialogInfo()) : HHDialogFragment(dialogInfo) {

    private lateinit var onInterceptPageInitCallback: OnInterceptPageInitCallBack

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        onInterceptPageInitCallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        onInterceptPageInitCallback.onViewInit(this)
    }

    // 该弹窗不展示消息文案
    override fun refreshMsgView(content: String?, highlightColor: String?, contentGravity: Int, contentMaxLineCount: Int, titleViewShown: Boolean): Boolean {
        // The view is hidden whatever content, color, gravity or line-count arguments are passed;
        // all of them are ignored.
        msgTextView()?.visibility = View.GONE
        return false
    }

    override fun refreshButtonViews(button: List<DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        // The as? cast yields null when the button group is absent or its params are not
        // LinearLayout params, and then the margin is left unchanged.
        var params = buttonGroup()?.layoutParams as? LinearLayout.LayoutParams

        if(null != params){
            // The margin is the _34_dp dimension when a message view is shown and _0_dp otherwise.
            // Assigning the params back below applies the change.
            params.topMargin = if(msgViewShown) resources.getDimensionPixelSize(R.dimen._34_dp) else resources.getDimensionPixelSize(R.dimen._0_dp)

            buttonGroup()?.layoutParams = params
        }
    }

    interface OnInterceptPageInitCallBack{
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
