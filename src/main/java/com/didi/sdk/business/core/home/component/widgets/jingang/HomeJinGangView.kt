/*
 * Rebuilds a horizontal row of equal-width text links on every refresh. Each click first logs
 * through ClickLogger, then routes the link's url through ApiRouter.
 */
package com.didi.sdk.business.core.home.component.widgets.jingang

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.ApiRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.util.ClickLogger

/** The quick-link row (金刚位): one equal-width entry per link; a click logs and opens the link. */
class HomeJinGangView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** standalone: no growth panel above, so the row keeps its own top spacing. */
    fun refresh(quickLinks: List<HomeDIndexResponse.Data.QuickLink>?, standalone: Boolean) {
        removeAllViews()
        // Null or empty links hide the row, but the padding below is still applied.
        visibility = if (quickLinks.isNullOrEmpty()) GONE else VISIBLE
        // Only the top padding changes: 8 dp when standalone, 0 otherwise. Left, right and bottom
        // keep what was set before.
        setPadding(paddingLeft, if (standalone) resources.getDimensionPixelSize(R.dimen._8_dp) else 0, paddingRight, paddingBottom)
        quickLinks?.forEach { link ->
            addView(TextView(context).apply {
                text = link.name
                gravity = Gravity.CENTER
                setOnClickListener {
                    ClickLogger.log(link.logData, link.name)
                    // A link without a url still logs its click but opens nothing.
                    link.url?.let { ApiRouter.getInstance().navigate(context, it) }
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
