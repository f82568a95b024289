/*
 * Each with() overload records one target and returns the builder, so calls chain and several
 * targets can be set at once; GlideProvider later picks among them by a fixed priority. asBitmap
 * and load each start a new RequestWrapperBuilder from those targets.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Holds what an image request is tied to (a context, an activity, a fragment or a view) and starts
 * request builders for it.
 */
class GlideWrapperBuilder {
    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set
    var xFragment: Fragment? = null
        private set
    var fragment: android.app.Fragment? = null
        private set
    var view: View? = null
        private set

    fun with(context: Context) = apply { this.context = context }

    fun with(activity: Activity) = apply { this.activity = activity }

    /**
     * Kotlin picks this overload for a FragmentActivity because it is more specific than Activity,
     * so such an activity lands here and not in activity.
     */
    fun with(activity: FragmentActivity) = apply { this.fragmentActivity = activity }

    fun with(xFragment: Fragment) = apply { this.xFragment = xFragment }

    fun with(fragment: android.app.Fragment) = apply { this.fragment = fragment }

    fun with(view: View) = apply { this.view = view }

    private fun <R> request(): RequestWrapperBuilder<R> =
        RequestWrapperBuilder(context, activity, fragmentActivity, xFragment, fragment, view)

    fun asBitmap(): RequestWrapperBuilder<Bitmap> = request<Bitmap>().also { it.asBitmap() }

    fun load(url: String?): RequestWrapperBuilder<Drawable> = request<Drawable>().also { it.asDrawable() }.load(url)

    fun pauseRequests() = GlideWrapper.pauseRequests(this)

    fun resumeRequests() = GlideWrapper.resumeRequests(this)
}
