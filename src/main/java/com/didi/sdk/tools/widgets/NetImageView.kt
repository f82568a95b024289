/*
 * Routes URL loads to ImageLoader.display with this view as the target.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/**
 * Image view that shows an image from a URL.
 */
open class NetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    open fun load(url: String?) {
        ImageLoader.display(this, url)
    }

    /**
     * Goes through load, so an override of load also changes loadUrl.
     */
    fun loadUrl(url: String?) = load(url)
}
