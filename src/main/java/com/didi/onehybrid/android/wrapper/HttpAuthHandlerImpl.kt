/*
 * Wraps a platform HTTP auth handler behind IHttpAuthHandler, forwarding each call and doing
 * nothing when none is wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.HttpAuthHandler
import com.didi.onehybrid.api.wrapper.IHttpAuthHandler

class HttpAuthHandlerImpl(val origin: HttpAuthHandler?) : IHttpAuthHandler {
    override fun getOriginEntity(): Any? {
        return origin
    }

    override fun useHttpAuthUsernamePassword(): Boolean {
        // Returns false when no handler is wrapped, the same answer as when stored credentials are
        // not to be used.
        return origin?.useHttpAuthUsernamePassword() ?: false
    }

    override fun cancel() {
        origin?.cancel()
    }

    override fun proceed(username: String?, password: String?) {
        origin?.proceed(username, password)
    }
}
