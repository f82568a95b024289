/*
 * Turns a RequestWrapperBuilder into a Glide RequestBuilder and runs it into a view, a callback
 * target or a preload. build() picks the RequestManager from the set targets. It then applies
 * decode type, url, placeholders, scaling, caching, size, transformations and listener, in that
 * order. When no target is set, manager gives null and every call quietly does nothing.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glidewrapper.DiskCacheStrategyWrapper
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransform
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import android.graphics.Bitmap

/**
 * The GlideWrapperProvider that hands each request to Glide.
 */
@ServiceProvider(GlideWrapperProvider::class)
class GlideProvider : GlideWrapperProvider {

    override fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView) {
        build(requestBuilder)?.into(imageView)
    }

    override fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) {
        // Sized with the wrapper's width and height. Glide's results are cast to R unchecked, and
        // onLoadCleared does nothing, so the wrapper never hears a clear.
        build(builder)?.into(object : CustomTarget<Any>(targetWrapper.width, targetWrapper.height) {
            @Suppress("UNCHECKED_CAST")
            override fun onResourceReady(resource: Any, transition: Transition<in Any>?) =
                targetWrapper.onResourceReady(resource as R)

            override fun onLoadFailed(errorDrawable: Drawable?) = targetWrapper.onLoadFailed(errorDrawable)

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun <R> preload(builder: RequestWrapperBuilder<R>) {
        val request = build(builder) ?: return
        // Both sizes must be positive; otherwise preload() loads at the original size.
        if (builder.preloadWidth > 0 && builder.preloadHeight > 0) {
            request.preload(builder.preloadWidth, builder.preloadHeight)
        } else {
            request.preload()
        }
    }

    override fun pauseRequests(builder: GlideWrapperBuilder) {
        with(builder)?.pauseRequests()
    }

    override fun resumeRequests(builder: GlideWrapperBuilder) {
        with(builder)?.resumeRequests()
    }

    private fun with(b: GlideWrapperBuilder) = manager(b.context, b.activity, b.fragmentActivity, b.xFragment, b.fragment, b.view)

    /**
     * The first target set wins, in this order: androidx fragment, FragmentActivity, Activity,
     * platform fragment, view, context. For example, with both a view and a context set, the view
     * is used.
     */
    @Suppress("DEPRECATION")
    private fun manager(
        context: android.content.Context?, activity: android.app.Activity?, fragmentActivity: androidx.fragment.app.FragmentActivity?,
        xFragment: androidx.fragment.app.Fragment?, fragment: android.app.Fragment?, view: android.view.View?
    ): RequestManager? = when {
        xFragment != null -> Glide.with(xFragment)
        fragmentActivity != null -> Glide.with(fragmentActivity)
        activity != null -> Glide.with(activity)
        fragment != null -> Glide.with(fragment)
        view != null -> Glide.with(view)
        context != null -> Glide.with(context)
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> build(b: RequestWrapperBuilder<R>): RequestBuilder<Any>? {
        val manager = manager(b.context, b.activity, b.fragmentActivity, b.xFragment, b.fragment, b.view) ?: return null
        // Codes other than bitmap, file and gif decode as drawable. The cast gives all branches
        // one type, so the later steps can chain.
        var request = when (b.mdDecoDeType) {
            RequestWrapperBuilder.AS_BITMAP -> manager.asBitmap()
            RequestWrapperBuilder.AS_FILE -> manager.asFile()
            RequestWrapperBuilder.AS_GIF -> manager.asGif()
            else -> manager.asDrawable()
        } as RequestBuilder<Any>
        request = request.load(b.url)
        // -1 means none for both resource ids.
        if (b.placeHolderResId != -1) request = request.placeholder(b.placeHolderResId)
        if (b.errResId != -1) request = request.error(b.errResId)
        // Codes map to Glide's scaling calls: 1 centerCrop, 2 centerInside, 3 fitCenter, 4 and 9
        // circleCrop, 5 optionalFitCenter. Any other code leaves the request as it is.
        request = when (b.downsampleStrategy) {
            1 -> request.centerCrop()
            2 -> request.centerInside()
            3 -> request.fitCenter()
            4, 9 -> request.circleCrop()
            5 -> request.optionalFitCenter()
            else -> request
        }
        request = request.diskCacheStrategy(diskCacheStrategy(b.diskCacheStrategy)).skipMemoryCache(b.isSkipMemory)
        // Applied only when both sides are positive, so 200 by 0 keeps the target's own size.
        if (b.overrideWidth > 0 && b.overrideHeight > 0) request = request.override(b.overrideWidth, b.overrideHeight)
        // A RoundRectTransform becomes RoundedCorners with its radius, and every other kind
        // becomes CenterCrop. So [round 8, other] gives RoundedCorners(8) then CenterCrop.
        val transforms = b.transformations?.map {
            if (it is RoundRectTransform) RoundedCorners(it.radius) else CenterCrop()
        }
        // A null or empty list skips transform; otherwise the list is applied in order.
        if (!transforms.isNullOrEmpty()) request = request.transform(*transforms.toTypedArray<Transformation<Bitmap>>())
        // Without a listener, the request is finished here.
        val listener = b.listener ?: return request
        return request.listener(object : RequestListener<Any> {
            // A GlideException is wrapped with its own message and kept as the cause, while a null
            // exception passes on as null. The listener's return value goes back to Glide.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean) =
                listener.onLoadFailed(e?.let { GlideWrapperException(it.message, it) }, model, isFirstResource)

            // Target and data source are dropped, and the resource is cast to R unchecked.
            override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean) =
                listener.onResourceReady(resource as R, model, isFirstResource)
        })
    }

    /**
     * Any other code falls to AUTOMATIC.
     */
    private fun diskCacheStrategy(code: Int): DiskCacheStrategy = when (code) {
        DiskCacheStrategyWrapper.ALL -> DiskCacheStrategy.ALL
        DiskCacheStrategyWrapper.NONE -> DiskCacheStrategy.NONE
        DiskCacheStrategyWrapper.RESOURCE -> DiskCacheStrategy.RESOURCE
        DiskCacheStrategyWrapper.DATA -> DiskCacheStrategy.DATA
        else -> DiskCacheStrategy.AUTOMATIC
    }
}
