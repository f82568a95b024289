/*
 * Wraps Glide's request for a URL in a DisplayIntoViewAction1 bound to the view and runs it on the
 * main thread, posting it there when called from elsewhere.
 */
package com.didi.sdk.tools.imageloader

import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.didi.sdk.tools.imageloader.display.DisplayIntoViewAction1

/**
 * Loads images from a URL into ImageViews through Glide.
 */
object ImageLoader {

    interface Callback

    enum class Shape { NORMAL }

    /**
     * Builds the Glide request for the URL and starts it into the view on the main thread.
     */
    @JvmStatic
    fun display(view: ImageView, url: String?) {
        val action = DisplayIntoViewAction1(Glide.with(view).load(url), 0, 0, null, false, Shape.NORMAL, view)
        // view.post defers the action to the view's UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else view.post { action() }
    }
}
