/*
 * Inflates a layout holding a header panel, a growth-system view and a quick-link view into this
 * container, and keeps references to all three. refresh hands the response to each child. The
 * growth-system view is shown only when the data has a growth center, and the quick-link view is
 * told which of the two cases applies.
 */
package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.growth_system.HomeHeaderGrowthSystemView
import com.didi.sdk.business.core.home.component.widgets.jingang.HomeJinGangView
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

class HomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val _dataPanelView: HomeHeaderContainerView
    private val _dataGrowthSystemView: HomeHeaderGrowthSystemView
    private val _dataJinGangView: HomeJinGangView

    init {
        // 加载顶部区域布局（control + header）
        val inflateView = LayoutInflater.from(context)
            .inflate(R.layout.hh_home_layout_control_n_header, this)

        // Because inflate attaches the layout to this container, these lookups search the children
        // just added.
        _dataPanelView = inflateView.findViewById(R.id.hh_home_header_panel)
        _dataGrowthSystemView = inflateView.findViewById(R.id.hh_home_growth_system)
        _dataJinGangView = inflateView.findViewById(R.id.hh_home_jin_gang_wei)
    }

    /**
     * Null data still reaches the panel. It hides the growth view and passes null quick links with
     * the flag set to true. The flag is true exactly when the growth view is hidden.
     */
    fun refresh(data: HomeDIndexResponse.Data?) {
        _dataPanelView.refresh(data)
        if (data?.growthCenter != null) {
            _dataGrowthSystemView.visibility = VISIBLE
            _dataGrowthSystemView.refresh(data.growthCenter)
            _dataJinGangView.refresh(data.quickLinks, false)
        } else {
            _dataGrowthSystemView.visibility = GONE
            _dataJinGangView.refresh(data?.quickLinks, true)
        }
    }

}
