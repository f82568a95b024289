/*
 * A single entry point for image loading that hands every request to one GlideWrapperProvider
 * found through ServiceLoader. Each with overload starts a fresh GlideWrapperBuilder bound to a
 * context, activity, fragment or view. The internal into, preload, pauseRequests and
 * resumeRequests calls pass their arguments unchanged to that provider. The provider is chosen
 * once, when the object is first initialised.
 */
package com.didi.nav.driving.glidewrapper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didichuxing.foundation.spi.ServiceLoader
import kotlin.jvm.JvmStatic

/**
 * glide框架，方便扩展成其他图片框架，实现热插拔
 */
object GlideWrapper {

    /**
     * Set only in initProvider. If ServiceLoader finds no implementation, it stays uninitialised,
     * and any forwarding call throws UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: GlideWrapperProvider

    @JvmStatic
    fun with(context: Context): GlideWrapperBuilder =
        GlideWrapperBuilder().with(context)

    @JvmStatic
    fun with(activity: Activity): GlideWrapperBuilder =
        GlideWrapperBuilder().with(activity)

    @JvmStatic
    fun with(activity: FragmentActivity): GlideWrapperBuilder =
        GlideWrapperBuilder().with(activity)

    @JvmStatic
    fun with(xFragment: Fragment): GlideWrapperBuilder =
        GlideWrapperBuilder().with(xFragment)

    @JvmStatic
    fun with(fragment: android.app.Fragment): GlideWrapperBuilder =
        GlideWrapperBuilder().with(fragment)

    @JvmStatic
    fun with(view: View): GlideWrapperBuilder =
        GlideWrapperBuilder().with(view)

    /**
     * Runs on first access to the object, so the provider lookup finishes before any with or
     * forwarding call runs.
     */
    init {
        initProvider()
    }

    private fun initProvider() {
        // 以最后加载到的实现为准
        for (provider in ServiceLoader.load(GlideWrapperProvider::class.java)) {
            sBaseProvider = provider
        }

    }

    internal fun <R> into(builder: RequestWrapperBuilder<R>, imageView: ImageView) {
        sBaseProvider.into(builder, imageView)
    }

    internal fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.into(builder, targetWrapper)
    }

    internal fun <R> preload(builder: RequestWrapperBuilder<R>) {
        sBaseProvider.preload(builder)
    }

    internal fun pauseRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.pauseRequests(builder)
    }


    internal fun resumeRequests(builder: GlideWrapperBuilder) {
        sBaseProvider.resumeRequests(builder)

    }


}
