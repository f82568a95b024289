/*
 * Builds a horizontal row of single-line level names that share the width equally, and colors each
 * by whether that level has been reached. setStageLabels rebuilds the whole row on every call,
 * asking createLabelView for one TextView per level in list order, so an empty list leaves the row
 * empty.
 */
package com.didi.sdk.business.core.home.component.widgets.growth_system

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

class GrowthSystemTextLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val activeTextColor = Color.parseColor("#683920")
    private val inactiveTextColor = Color.parseColor("#967665")

    init {
        // 设置为横向排列
        orientation = HORIZONTAL
    }    /**
     * 设置等级标签
     * @param labels 标签列表
     * @param currentStage 当前阶段（从0开始）
     */
    fun setStageLabels(
        labels: List<HomeDIndexResponse.Data.GrowthCenter.GrowthLevelInfo.GrowthLevelProgress.GrowthLevel>,
        currentStage: Int
    ) {
        // 清除旧的标签
        removeAllViews()

        // 根据等级数量创建标签
        // 添加新的标签
        labels.forEachIndexed { index, label ->
            addView(createLabelView(label.levelName, index, currentStage))
        }
    }

    /**
     * Levels at index up to and including currentStage get the active color. For example, with
     * four labels and currentStage 1, the first two are active and the last two inactive. A
     * negative stage leaves all of them inactive.
     */
    private fun createLabelView(text: String, position: Int, currentStage: Int): TextView {
        return TextView(context).apply {
            // 设置布局参数，平均分配空间
            layoutParams = LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1f // 权重为1，均分容器宽度
            )
            gravity = Gravity.CENTER
            maxLines = 1
            // Long names are capped at five ems and end in an ellipsis, even when the weighted
            // share is wider.
            maxEms = 5
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            textSize = 12f
            // 设置文字内容
            this.text = text

            // 当前及之前的等级使用激活色，其他使用非激活色
            setTextColor(
                if (position <= currentStage) activeTextColor else inactiveTextColor
            )
        }
    }
}
