/*
 * Stacks a stage progress bar over a row of level labels and fills both from one GrowthCenter, so
 * the stage count and the highlighted index always agree.
 */
package com.didi.sdk.business.core.home.component.widgets.growth_system

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

/** The growth system of the home header: the stage progress bar with the level names under it. */
class HomeHeaderGrowthSystemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val progressBar = GrowthSystemProgressBarView(context)
    private val labels = GrowthSystemTextLabelView(context)

    init {
        orientation = VERTICAL
        // The bar gets a fixed height from the _24_dp dimension; the labels take their own height.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen._24_dp)))
        addView(labels, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun refresh(growthCenter: HomeDIndexResponse.Data.GrowthCenter) {
        val progress = growthCenter.growthLevelInfo?.growthLevelProgress
        // Missing progress data shows zero stages with index 0 rather than failing. For example,
        // five levels with currentIndex 2 give the bar (5, 2), and the labels get the same index.
        val levels = progress?.levels ?: emptyList()
        val current = progress?.currentIndex ?: 0
        progressBar.updateStages(levels.size, current)
        labels.setStageLabels(levels, current)
    }
}
