/*
 * Rebuilds the panel from scratch on every refresh. Old views are dropped, and each panel item
 * becomes a centred TextView with weight 1, so n items split the width into n equal parts.
 */
package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

/** The data panel of the home header: each item's value over its title, side by side. */
class HomeHeaderContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun refresh(data: HomeDIndexResponse.Data?) {
        removeAllViews()
        val panel = data?.panel
        // Null data, a null panel or an empty panel hides the whole view.
        visibility = if (panel.isNullOrEmpty()) GONE else VISIBLE
        panel?.forEach { item ->
            addView(TextView(context).apply {
                // A missing value or title shows as an empty line. For example, value 12 with a
                // null title shows 12 over a blank second line.
                text = "${item.value ?: ""}\n${item.title ?: ""}"
                gravity = Gravity.CENTER
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
