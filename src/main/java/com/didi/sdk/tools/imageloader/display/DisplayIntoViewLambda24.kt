package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

// Loads the prepared request into the view when invoked; the other captured settings are not read here.
class DisplayIntoViewLambda24 (
        private val thisApply: RequestBuilder<*>,
        private val errorHolder: Int,
        private val placeHolder: Int,
        private val callback: ImageLoader.Callback,
        private val useFadeAnim: Boolean,
        private val shape: ImageLoader.Shape,
        private val view: ImageView
    ) : () -> Unit {

    /**
     * Same load as intoView, usable wherever a no-argument function is expected.
     */
    override fun invoke() {
        intoView()
    }

    /**
     * Glide requires the main thread here; loading again into this view cancels its earlier
     * request.
     */
    fun intoView() {
        thisApply.into(view)
    }

}
