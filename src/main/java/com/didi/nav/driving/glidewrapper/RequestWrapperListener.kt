/*
 * Callback for a load's outcome: a failure gets a possibly null GlideWrapperException, a success
 * gets a possibly null resource of type R, and each returns a Boolean.
 */
package com.didi.nav.driving.glidewrapper

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

interface RequestWrapperListener<R> {
    fun onLoadFailed(
        e: GlideWrapperException?,
        model: Any?,
        isFirstResource: Boolean
    ): Boolean

    fun onResourceReady(
        resource: R?,
        model: Any?,
        isFirstResource: Boolean
    ): Boolean
}
