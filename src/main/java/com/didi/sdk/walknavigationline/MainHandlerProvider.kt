/*
 * Each invocation returns a new Handler bound to the main looper.
 */
package com.didi.sdk.walknavigationline

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {

    override fun invoke(): Handler = createHandler()

    fun createHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
