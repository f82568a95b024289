/*
 * Lays out three TextViews vertically in code and fills them from an InterceptCustomModel, hiding
 * each view whose text is null or empty. Button clicks go to the one listener set last. A click
 * does nothing while no listener is set.
 */
package com.didi.sdk.business.view.customview.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.view.customview.model.InterceptCustomModel

/** Shows an InterceptCustomModel: title, text, and a button whose click goes to the listener. */
class InterceptEndOffCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val contentView = TextView(context)
    private val buttonView = TextView(context).apply { gravity = Gravity.CENTER }
    private var listener: OnActionListener? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(contentView)
        addView(buttonView)
        // The listener is read at click time, so a listener set after init still receives clicks.
        buttonView.setOnClickListener { listener?.onButtonClick() }
    }

    fun setModel(model: InterceptCustomModel) {
        show(titleView, model.title)
        show(contentView, model.content)
        show(buttonView, model.buttonText)
    }

    /**
     * For example, a model with an empty content hides the middle view and leaves the title and
     * button stacked.
     */
    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnInterceptCustomActionListener(listener: OnActionListener) {
        this.listener = listener
    }

    interface OnActionListener {
        fun onButtonClick()
    }
}
