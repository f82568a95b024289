/*
 * Hands out web views, preferring an instance from FusionWebViewPool and building a new
 * FusionBaseWebView around a MutableContextWrapper only when the pool returns null.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.webpool.FusionWebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.logging.log

open class FusionWebViewFactory : IWebViewFactory {

    private val TAG = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        // Reuse a pooled WebView if one is available, rebinding it to the caller's context
        var webView: FusionBaseWebView? = FusionWebViewPool.acquire()

        val mm = webView?.view?.context
        // Only a MutableContextWrapper lets a reused view's base context be swapped; with no
        // pooled view this check sees null and is skipped.
        if (mm is MutableContextWrapper) {
            mm.baseContext = context
        }
        log(TAG, "web pool is hit ${webView != null}")

        if (webView == null) {
            // Wrapping the context here lets a later reuse through the branch above rebind it.
            webView = FusionBaseWebView(MutableContextWrapper(context))
        }
        return webView
    }
}
