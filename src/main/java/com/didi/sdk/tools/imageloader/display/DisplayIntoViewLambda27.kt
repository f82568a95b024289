/*
 * Holds a ready Glide request together with the ImageView it should fill, and defers starting that
 * load until this Function0 is invoked by whoever receives it.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader
import kotlin.jvm.functions.Function0

internal class DisplayIntoViewLambda27(
        private val builder: RequestBuilder<*>,
        private val errorHolder: Int,
        private val placeHolder: Int,
        private val callback: ImageLoader.Callback?,
        private val useFadeAnim: Boolean,
        private val shape: ImageLoader.Shape,
        private val view: ImageView) : Function0<Unit> {

    override fun invoke() {
        // The load begins here and any request already bound to the view is cleared; since Glide
        // checks for the main thread, invoke must be called from it.
        builder.into(view)
    }
}
