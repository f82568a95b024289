/*
 * A system WebView that serves as the engine's IWebView. It gives itself as the on-screen view,
 * exposes its settings, and sends loadUrl either to the URL loader or to the inline-HTML loader.
 */
package com.didi.onehybrid.android.core

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

/** The hybrid engine's system web view. */
open class FusionBaseWebView(context: Context) : WebView(context), IWebView {

    override val view: View get() = this

    val webSettings: WebSettings get() = settings

    /** A url, or an inline HTML page (text starting with '<'), which is shown as it is. */
    override fun loadUrl(url: String) {
        // Leading whitespace is skipped, so "  <html>" still counts as inline HTML; everything
        // else goes to WebView.loadUrl.
        if (url.trimStart().startsWith("<")) {
            loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        } else {
            super.loadUrl(url)
        }
    }
}
