package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * Net image view used for animated resources; it shows what Glide can decode from the URL
 * (still images and GIFs).
 */
open class LottieSupportNetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NetImageView(context, attrs, defStyleAttr)
