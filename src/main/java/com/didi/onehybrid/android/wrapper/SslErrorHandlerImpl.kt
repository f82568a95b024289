/*
 * Forwards proceed and cancel to a wrapped platform SSL error handler; both do nothing when none
 * is wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.SslErrorHandler
import com.didi.onehybrid.api.wrapper.ISslErrorHandler

class SslErrorHandlerImpl(val origin: SslErrorHandler?) : ISslErrorHandler {

    override fun proceed() {
        origin?.proceed()
    }

    override fun cancel() {
        origin?.cancel()
    }

    override fun getOriginEntity(): Any? = origin
}
