/*
 * Collects the settings for one image request through chained setters that overwrite a field and
 * return the same builder, then hands the whole builder to GlideWrapper when preload or into is
 * called. The owners (context, activity, fragment or view) come only from the constructor, while
 * the URL, decode type, sizes, downsample code, cache flags, transformations and listener come
 * from the setters. Every setting must be made before the terminal call, because that call passes
 * this builder itself. releaseAllContext clears the owner references and keeps the rest.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.BitmapTransformationWrapper

/**
 * 封装 请求的构建以及发起
 *
 */
class RequestWrapperBuilder<R> {

    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.TYPE_PARAMETER
    )
    /**
     * Limits annotated ints to the four companion constants; with SOURCE retention the check
     * exists only at compile time.
     */
    @IntDef(AS_BITMAP, AS_DRAWABLE, AS_FILE, AS_GIF)
    annotation class DecodeType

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

    var url: String? = null
        private set

    @DecodeType
    var mdDecoDeType: Int = 0
        private set

    /**
     * Stays -1 until placeholder is called; errResId and the override sizes follow the same -1
     * default.
     */
    var placeHolderResId: Int = -1
        private set

    var errResId: Int = -1
        private set

    var overrideWidth: Int = -1
        private set

    var overrideHeight: Int = -1
        private set

    /**
     * 预加载的时候时候用
     */
    var preloadWidth: Int = -1
        private set
    var preloadHeight: Int = -1
        private set
    /**
     * fitCenter;
     * centerInside
     * centerCrop
     */
    var downsampleStrategy: Int = -1
        private set

    var diskCacheStrategy: Int = 0
        private set

    /**
     * borderColor and borderWidth are written only by the two-argument circleCrop.
     */
    var borderColor = 0
        private set

    var borderWidth = 0f
        private set

    /**
     * Holds the vararg array as passed, so a second transform call replaces the earlier
     * transformations.
     */
    var transformations: Array<out BitmapTransformationWrapper>? = null
        private set

    /**
     * 是否是预加载
     */
    var isPreload: Boolean = false
        private set

    var isSkipMemory: Boolean = false
        private set

    var listener: RequestWrapperListener<R>? = null
        private set

    /**
     * Leaves all six owner references null.
     */
    constructor()

    constructor(
        context: Context?,
        activity: Activity?,
        fragmentActivity: FragmentActivity?,
        xFragment: Fragment?,
        fragment: android.app.Fragment?,
        view: View?
    ) {
        // Stores whichever owners were passed, so several can be non-null at once.
        this.context = context
        this.activity = activity
        this.fragmentActivity = fragmentActivity
        this.xFragment = xFragment
        this.fragment = fragment
        this.view = view
    }

    companion object {
        const val AS_BITMAP = 0
        const val AS_DRAWABLE = 1
        const val AS_FILE = 2
        const val AS_GIF = 3
    }

    /**
     * Returns the builder star-projected, so the compiler no longer ties R to the chosen decode
     * type in later chained calls.
     */
    fun asBitmap(): RequestWrapperBuilder<*> {
        mdDecoDeType = AS_BITMAP
        return this
    }

    fun asDrawable(): RequestWrapperBuilder<*> {
        mdDecoDeType = AS_DRAWABLE
        return this
    }

    fun asFile(): RequestWrapperBuilder<*> {
        mdDecoDeType = AS_FILE
        return this
    }

    fun asGif(): RequestWrapperBuilder<*> {
        mdDecoDeType = AS_GIF
        return this
    }

    fun load(url: String?): RequestWrapperBuilder<R> {
        this.url = url
        return this
    }

    fun placeholder(resourceId: Int): RequestWrapperBuilder<R> {
        this.placeHolderResId = resourceId
        return this
    }

    fun error(resourceId: Int): RequestWrapperBuilder<R> {
        this.errResId = resourceId
        return this
    }

    /**
     * Each shape call writes one code into downsampleStrategy: centerCrop 1, centerInside 2,
     * fitCenter 3, circleCrop 4, optionalFitCenter 5, bordered circleCrop 9. Only the last call
     * counts.
     */
    fun centerCrop(): RequestWrapperBuilder<R> {
        downsampleStrategy = 1
        return this
    }

    fun centerInside(): RequestWrapperBuilder<R> {
        downsampleStrategy = 2
        return this
    }

    fun circleCrop(borderWidth: Float, borderColor: Int): RequestWrapperBuilder<R> {
        // For example, circleCrop(2f, color) sets code 9 with borderWidth 2 and that color.
        downsampleStrategy = 9
        this.borderWidth = borderWidth
        this.borderColor = borderColor
        return this
    }

    fun circleCrop(): RequestWrapperBuilder<R> {
        // Leaves the border fields as they were, so values from an earlier bordered call remain
        // stored.
        downsampleStrategy = 4
        return this
    }

    fun optionalFitCenter(): RequestWrapperBuilder<R> {
        downsampleStrategy = 5
        return this
    }

    fun fitCenter(): RequestWrapperBuilder<R> {
        downsampleStrategy = 3
        return this
    }

    fun diskCacheStrategy(diskCacheStrategy: Int): RequestWrapperBuilder<R> {
        this.diskCacheStrategy = diskCacheStrategy
        return this
    }

    fun skipMemoryCache(isSkip: Boolean): RequestWrapperBuilder<R> {
        this.isSkipMemory = isSkip
        return this
    }

    fun listener(listener: RequestWrapperListener<R>?): RequestWrapperBuilder<R> {
        this.listener = listener
        return this
    }

    fun transform(vararg transformationWrapper: BitmapTransformationWrapper): RequestWrapperBuilder<R> {
        transformations = transformationWrapper
        return this
    }

    /**
     * 设置结果图的尺寸
     */
    fun override(size: Int): RequestWrapperBuilder<R> {
        // One size sets both edges, so override(100) means 100 by 100.
        this.overrideWidth = size
        this.overrideHeight = size
        return this
    }

    fun override(width: Int, height: Int): RequestWrapperBuilder<R> {
        this.overrideWidth = width
        this.overrideHeight = height
        return this
    }

    /**
     * 设置预加载并发起请求
     */
    fun preload() {
        // The flag is set before the handoff so GlideWrapper receives a builder marked as a
        // preload. This overload leaves preloadWidth and preloadHeight at -1.
        this.isPreload = true
        GlideWrapper.preload(this)
    }

    fun preload(width: Int, height: Int) {
        this.isPreload = true
        this.preloadWidth = width
        this.preloadHeight = height
        GlideWrapper.preload(this)
    }

    /**
     * Does not touch isPreload, which stays false unless a preload call was made earlier on this
     * builder.
     */
    fun into(imageView: ImageView) {
        GlideWrapper.into(this, imageView)
    }

    fun into(targetWrapper: TargetWrapper<R>) {
        GlideWrapper.into(this, targetWrapper)
    }

    /**
     * Drops all six owner references; the URL and every other option stay set.
     */
    fun releaseAllContext() {
        this.context = null
        this.activity = null
        this.fragmentActivity = null
        this.xFragment = null
        this.fragment = null
        this.view = null
    }
}
