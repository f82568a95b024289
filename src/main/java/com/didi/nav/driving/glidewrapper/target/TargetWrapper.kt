/*
 * Callers subclass it for each load: onResourceReady must receive the decoded R, while
 * onLoadFailed gets a nullable error drawable and does nothing unless overridden.
 */
package com.didi.nav.driving.glidewrapper.target

import android.graphics.drawable.Drawable

/**
 * Receives a loaded image instead of an ImageView; width and height ask for that size, or the
 * image's own size when left at SIZE_ORIGINAL.
 */
abstract class TargetWrapper<R>(val width: Int = SIZE_ORIGINAL, val height: Int = SIZE_ORIGINAL) {

    abstract fun onResourceReady(resource: R)

    open fun onLoadFailed(errorDrawable: Drawable?) {}

    companion object {
        const val SIZE_ORIGINAL = Int.MIN_VALUE
    }
}
