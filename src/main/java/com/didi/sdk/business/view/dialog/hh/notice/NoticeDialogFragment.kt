/*
 * Supplies a centered notice dialog's layout, window settings and view lookups to its base dialog
 * fragment. onCreateViewImpl binds the title, scrollable content, extra-content frame, button row
 * and two buttons from the inflated layout into protected fields, which the getters return. Icon,
 * header, custom and close views are all null here. An id-to-view cache backs findCachedViewById
 * and is emptied in onDestroyView, so a recreated view never serves views from the old hierarchy.
 */
package com.didi.sdk.business.view.dialog.hh.notice

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.InterceptCustomView
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.business.view.tools.ViewStyler
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

open class NoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo()) :
    AbsDialogFragment(dialogInfo) {

    protected var mTitle: KfTextView? = null
    protected var mFirstButton: KfTextView? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mSecondButton: KfTextView? = null
    protected var mContent: KfTextView? = null
    protected var mExtraInfoLayout: FrameLayout? = null

    /**
     * Routes through the KfTextView getter, so a subclass overriding getMsgKfView also changes
     * what the base class receives here.
     */
    override fun getMsgView(): TextView? {
        return getMsgKfView()
    }

    override fun getTitleView(): TextView? {
        return getTitleKfView()
    }

    open fun getTitleKfView(): KfTextView? {
        return mTitle
    }

    open fun getMsgKfView(): KfTextView? {
        return mContent
    }

    /**
     * The extra-content frame is what the base class receives as its close-button layout.
     */
    override fun getCloseBtnLayout(): View? {
        return mExtraInfoLayout
    }


    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.HHCenterNoticeDialogAnimStyle
    }

    override fun getWindowWidthLp(): Int {
        return resources.getDimensionPixelSize(R.dimen._257_dp)
    }

    override fun getWindowHeightLp(): Int {
        return 0
    }

    override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.hh_intercept_notice_dialog_layout
    }

    override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById<KfTextView>(R.id.title)
        mContent = contentView.findViewById<KfTextView>(R.id.content)
        // Scrolling movement lets long content scroll inside the fixed-width dialog without a
        // separate scroll container.
        if(mContent != null) {
            mContent?.setMovementMethod(ScrollingMovementMethod.getInstance())
        }
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)
        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById<KfTextView>(R.id.first_button)
        mSecondButton = contentView.findViewById<KfTextView>(R.id.second_button)
        // Both buttons are styled identically with the normal button background.
        ViewStyler.applyStyle(
            mFirstButton,
            R.drawable.hh_shape_bg_btn_normal,
            false,
            3
        )
        ViewStyler.applyStyle(
            mSecondButton,
            R.drawable.hh_shape_bg_btn_normal,
            false,
            3
        )
    }

    /**
     * Any index other than 0 or 1, including negatives, yields null, so callers get no view beyond
     * the second button.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        when (index) {
            0 -> return mFirstButton
            1 -> return mSecondButton
            else -> return null
        }
    }

    override fun refreshButtonStyle(
        button: TextView,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ) {
        // Highlighted buttons take their color from the DebugSwitch singleton; the others use a
        // fixed color resource.
        if (buttonInfo.is_highlight) {
            button.setTextColor(DebugSwitch.getInstance().getHighlightColor())
        } else {
            button.setTextColor(resources.getColor(R.color.color_666666))
        }
    }

    override fun getCustomView(): InterceptCustomView? {
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getGradientHeaderView(): View?{
        return null
    }

    override fun getImgHeaderView(): NetImageView?{
        return null
    }

    override fun getMainIconView(): ImageView?{
        return null
    }
    override fun getCloseBtn(): View?{
        return null
    }

    // Views already looked up by id, cleared when the view is destroyed
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view if present; otherwise it searches the current hierarchy and caches
     * only non-null results. A missing id is therefore looked up again on every call, and the
     * result is null when the fragment has no view.
     */
    override fun findCachedViewById(id: Int): View? {
        var viewById = viewCache.get(id)
        if (viewById == null) {
            viewById = view?.findViewById(id)
            if (viewById != null) {
                viewCache.put(id, viewById)
            }
        }
        return viewById
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clearing after super keeps the cache from outliving the view hierarchy that filled it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
