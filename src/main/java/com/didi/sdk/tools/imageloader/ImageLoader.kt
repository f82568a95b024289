package com.didi.sdk.tools.imageloader

import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.didi.sdk.tools.imageloader.display.DisplayIntoViewAction1

/**
 * Loads images from a URL into ImageViews through Glide.
 */
object ImageLoader {

    interface Callback {
        fun onSuccess()
        fun onFailed()
    }

    enum class Shape { NORMAL, CIRCLE }

    /**
     * Builds the Glide request (placeholder, error image, shape, fade, callback) and starts it into
     * the view on the main thread.
     */
    @JvmStatic
    @JvmOverloads
    fun display(
        view: ImageView,
        url: String?,
        placeHolder: Int = 0,
        errorHolder: Int = 0,
        callback: Callback? = null,
        useFadeAnim: Boolean = false,
        shape: Shape = Shape.NORMAL
    ) {
        var builder = Glide.with(view).load(url)
        if (placeHolder != 0) builder = builder.placeholder(placeHolder)
        if (errorHolder != 0) builder = builder.error(errorHolder)
        if (shape == Shape.CIRCLE) builder = builder.circleCrop()
        if (useFadeAnim) builder = builder.transition(DrawableTransitionOptions.withCrossFade())
        if (callback != null) {
            builder = builder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    callback.onFailed()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    callback.onSuccess()
                    return false
                }
            })
        }
        val action = DisplayIntoViewAction1(builder, errorHolder, placeHolder, callback, useFadeAnim, shape, view)
        if (Looper.myLooper() == Looper.getMainLooper()) action() else view.post { action() }
    }
}
