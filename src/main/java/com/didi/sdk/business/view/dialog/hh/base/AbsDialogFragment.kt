package com.didi.sdk.business.view.dialog.hh.base

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.view.customview.InterceptCustomView

/**
 * Base of the HH dialogs: a subclass names its layout and views; this class fills them from the
 * DialogInfo (title, message, buttons, custom view) and sizes and places the window.
 */
abstract class AbsDialogFragment(protected val dialogInfo: DialogInfo) : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun onCreateViewImpl(contentView: View)

    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {}

    abstract fun getTitleView(): TextView?

    abstract fun getMsgView(): TextView?

    abstract fun getButtonLayout(): ViewGroup?

    /** The button at index, or null past the last button the layout has. */
    abstract fun getButtonByIndex(index: Int): TextView?

    open fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {}

    open fun getCloseBtnLayout(): View? = null

    open fun getCloseBtn(): View? = null

    open fun getCustomView(): InterceptCustomView? = null

    open fun getIconView(): ImageView? = null

    open fun getGradientHeaderView(): View? = null

    open fun getImgHeaderView(): ImageView? = null

    open fun getMainIconView(): ImageView? = null

    open fun getStyle(): Int = 0

    open fun getWindowAnimations(): Int = 0

    open fun getWindowWidthLp(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /** 0 means wrap the content. */
    open fun getWindowHeightLp(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getWindowGravity(): Int = Gravity.BOTTOM

    open fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getStyle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(getLayoutId(), container, false)
        onCreateViewImpl(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the framework with an empty DialogInfo (the listeners are not kept): it closes.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        val titleShown = refreshTitleView(dialogInfo.title)
        val msgShown = refreshMsgView(
            dialogInfo.content, dialogInfo.highlightColor, dialogInfo.contentGravity,
            dialogInfo.contentMaxLineCount, titleShown
        )
        refreshButtonViews(dialogInfo.buttons, titleShown, msgShown)
        getCustomView()?.setData(dialogInfo.customView)
        // DialogInfo carries no icon or header art, so those parts stay hidden.
        listOf(getIconView(), getGradientHeaderView(), getImgHeaderView(), getMainIconView())
            .forEach { it?.visibility = View.GONE }
        getCloseBtn()?.setOnClickListener { dismissAllowingStateLoss() }
        onViewCreatedImpl(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = getWindowWidthLp()
                height = getWindowHeightLp().takeIf { it != 0 } ?: WindowManager.LayoutParams.WRAP_CONTENT
                gravity = getWindowGravity()
                windowAnimations = getWindowAnimations()
            }
        }
    }

    /** Returns whether the title is shown; an empty title hides it. */
    open fun refreshTitleView(title: String?): Boolean {
        val titleView = getTitleView() ?: return false
        val shown = !TextUtils.isEmpty(title)
        titleView.text = title
        titleView.visibility = if (shown) View.VISIBLE else View.GONE
        return shown
    }

    /** Returns whether the message is shown; highlightColor, when it parses, colours the text. */
    open fun refreshMsgView(
        content: String?, highlightColor: String?, contentGravity: Int,
        contentMaxLineCount: Int, titleViewShown: Boolean
    ): Boolean {
        val msgView = getMsgView() ?: return false
        if (TextUtils.isEmpty(content)) {
            msgView.visibility = View.GONE
            return false
        }
        msgView.visibility = View.VISIBLE
        msgView.text = content
        msgView.gravity = contentGravity
        msgView.maxLines = contentMaxLineCount
        highlightColor?.let { runCatching { msgView.setTextColor(Color.parseColor(it)) } }
        return true
    }

    /** Fills one layout button per DialogButtonInfo; a click closes the dialog, then reports the index. */
    open fun refreshButtonViews(button: List<DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        getButtonLayout()?.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
        var index = 0
        while (true) {
            val buttonView = getButtonByIndex(index) ?: break
            val info = button.getOrNull(index)
            if (info == null) {
                buttonView.visibility = View.GONE
            } else {
                val clicked = index
                buttonView.visibility = View.VISIBLE
                buttonView.text = info.text
                refreshButtonStyle(buttonView, info)
                buttonView.setOnClickListener {
                    dismissAllowingStateLoss()
                    dialogInfo.buttonClickListener?.onClick(clicked, info)
                }
            }
            index++
        }
    }
}
