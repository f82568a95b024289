/*
 * Holds a prepared Glide request together with a target ImageView, and starts the load into that
 * view when the object is called as a function.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

internal class DisplayIntoViewAction10(
    private val thisApply: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.Callback?,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape,
    private val view: ImageView
) : () -> Unit {
    /**
     * Glide requires into on the main thread; it cancels any earlier request on the view and
     * starts this one.
     */
    override fun invoke() {
        thisApply
            .into(view)
    }
}
