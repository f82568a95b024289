/*
 * Draws a horizontal staged progress bar as a View, with a track, a fill and one icon per stage.
 * onDraw runs three passes in order (track, fill, then icons), so icons paint over both bars. All
 * passes read stageCount and currentStage, which updateStages sets together.
 */
package com.didi.sdk.business.core.home.component.widgets.growth_system

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.didi.sdk.business.core.home.R
import com.didi.sdk.tools.utils.ktx.dimenPx

class GrowthSystemProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Drawable 资源（懒加载）
    private var progressBgRes: Int = R.drawable.hh_home_growth_system_progress_bg
    private var progressActiveRes: Int = R.drawable.hh_home_bg_growth_system_button
    private var iconActiveRes: Int = R.drawable.hh_home_growth_system_progress_money
    private var iconCurrentRes: Int = R.drawable.hh_home_growth_system_progress_money
    private var iconInactiveRes: Int = R.drawable.hh_home_growth_system_progress_circle_bg


    /**
     * Each drawable loads on first access, normally the first onDraw, so changing its res field
     * after that has no effect; a missing resource throws at that point.
     */
    private val progressBg: Drawable by lazy { ContextCompat.getDrawable(context, progressBgRes)!! }
    private val progressActive: Drawable by lazy { ContextCompat.getDrawable(context, progressActiveRes)!! }
    private val iconActive: Drawable by lazy { ContextCompat.getDrawable(context, iconActiveRes)!! }
    private val iconCurrent: Drawable by lazy { ContextCompat.getDrawable(context, iconCurrentRes)!! }
    private val iconInactive: Drawable by lazy { ContextCompat.getDrawable(context, iconInactiveRes)!! }

    var stageCount: Int = 1
    /**
     * The setter clamps against the current stageCount, so stageCount must already be at least 1;
     * at zero the range becomes 0..-1 and coerceIn throws.
     */
    var currentStage: Int = 0
        set(value) {
            field = value.coerceIn(0, stageCount - 1)
            invalidate()
        }

    // 常用尺寸（dimen 资源转 px）
    private val currentIconSize = dimenPx(R.dimen._24_dp)
    private val normalIconSize = dimenPx(R.dimen._15_dp)
    private val progressHeight = dimenPx(R.dimen._8_dp)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 绘制总进度条背景
        drawProgressBg(canvas)

        // 2. 绘制已完成进度
        drawActiveProgress(canvas)

        // 3. 绘制图标
        drawStageIcons(canvas)
    }

    private fun drawProgressBg(canvas: Canvas) {
        // The track is progressHeight tall and vertically centred, spanning the full view width.
        val rect = RectF(
            0f,
            (height - progressHeight) / 2f,
            width.toFloat(),
            (height + progressHeight) / 2f
        )
        progressBg.bounds = rect.toRect()
        progressBg.draw(canvas)
    }

    private fun drawActiveProgress(canvas: Canvas) {
        // With 4 stages and currentStage 1, the ratio is 1.7/4 = 0.425, past icon 1's centre at
        // 0.375. On the last stage it is 3.7/4 = 0.925, so the fill never reaches the right edge.
        val widthRatio =
            (currentStage + 0.7f) / stageCount.coerceAtLeast(1)  // +0.7 让进度条越过当前图标中央
        val progressWidth = width * widthRatio

        val rect = RectF(
            0f,
            (height - progressHeight) / 2f,
            progressWidth,
            (height + progressHeight) / 2f
        )
        progressActive.bounds = rect.toRect()
        progressActive.draw(canvas)
    }

    private fun drawStageIcons(canvas: Canvas) {
        // The width is split into equal slots, with one icon centred in each. For example, 400px
        // and 4 stages give centres at 50, 150, 250 and 350.
        val stageWidth = width.toFloat() / stageCount.coerceAtLeast(1)

        for (i in 0 until stageCount) {
            val centerX = i * stageWidth + stageWidth / 2f
            val centerY = height / 2f

            // Only the current stage uses the larger icon size; earlier stages get iconActive and
            // later ones iconInactive.
            val iconSize = if (i == currentStage) currentIconSize else normalIconSize
            val drawable = when {
                i < currentStage -> iconActive
                i == currentStage -> iconCurrent
                else -> iconInactive
            }

            val halfSize = iconSize / 2f
            // Edges are truncated to whole pixels, so odd sizes may shift the icon by one pixel.
            drawable.bounds = Rect(
                (centerX - halfSize).toInt(),
                (centerY - halfSize).toInt(),
                (centerX + halfSize).toInt(),
                (centerY + halfSize).toInt()
            )
            drawable.draw(canvas)
        }
    }

    // 供外部动态调用
    fun updateStages(count: Int, current: Int) {
        // The count is set first, so that currentStage is clamped against the new count.
        stageCount = count.coerceAtLeast(1)
        currentStage = current.coerceIn(0, stageCount - 1)
        invalidate()
    }

    // 扩展函数（可单独放到utils类）
    private fun RectF.toRect(): Rect = Rect(
        left.toInt(), top.toInt(), right.toInt(), bottom.toInt()
    )

}
