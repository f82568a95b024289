/*
 * A ViewFlipper with one TextView per banner. setData stops flipping, rebuilds the children from a
 * copy of the list, and restarts only when there are two or more. A click maps displayedChild back
 * to the banner at the same index, which holds because children and banners are built together.
 */
package com.didi.sdk.business.core.home.component.widgets.horse_race_lamp

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import com.didi.sdk.business.core.home.model.HomeRewardInfo

/**
 * One-line banners that scroll up one after another (marquee); a click reports the banner shown.
 */
class VerticalCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    private var banners: List<HomeRewardInfo.Data.Banner> = emptyList()
    private var textColor = Color.BLACK
    private var itemClickListener: ((HomeRewardInfo.Data.Banner) -> Unit)? = null

    init {
        // Each banner stays for 3000 ms before the next one fades in.
        flipInterval = 3000
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        // getOrNull covers an empty carousel, where a click reports nothing.
        setOnClickListener { banners.getOrNull(displayedChild)?.let { itemClickListener?.invoke(it) } }
    }

    /** An unreadable or missing colour keeps the current one. */
    fun setColor(color: String?) {
        // runCatching swallows the exception parseColor throws on a bad string. For example,
        // "#FF0000" applies, while "abc" keeps the old colour.
        color?.let { runCatching { textColor = Color.parseColor(it) } }
        // Banners already built are recoloured; banners added later take the colour in setData.
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.setTextColor(textColor)
    }

    fun setData(data: List<HomeRewardInfo.Data.Banner>) {
        stopFlipping()
        removeAllViews()
        // A copy, so later changes to the caller's list cannot shift the index mapping that clicks
        // use.
        banners = ArrayList(data)
        banners.forEach { banner ->
            addView(TextView(context).apply {
                // Falls back to content when title is null.
                text = banner.title ?: banner.content
                setTextColor(textColor)
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })
        }
        // A single banner stays still; two or more take turns.
        if (banners.size > 1) startFlipping()
    }

    fun setOnItemClickListener(listener: (HomeRewardInfo.Data.Banner) -> Unit) {
        // Replaces any earlier listener; only one is kept.
        itemClickListener = listener
    }
}
