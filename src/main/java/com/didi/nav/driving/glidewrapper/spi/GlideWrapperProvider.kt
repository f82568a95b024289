/*
 * Declares a service-provider contract that sends a built request into an ImageView or a typed
 * TargetWrapper, preloads it, or pauses and resumes requests for a GlideWrapperBuilder.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 *
 * The proxy interface of GlideWrapper.
 * <br></br>
 */
@ServiceProvider
interface GlideWrapperProvider {

    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView)

    /**
     * R ties the target to the request's result type at compile time.
     */
    fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>)

    fun <R> preload(builder: RequestWrapperBuilder<R>)

    fun pauseRequests(builder: GlideWrapperBuilder)

    fun resumeRequests(builder: GlideWrapperBuilder)
}
