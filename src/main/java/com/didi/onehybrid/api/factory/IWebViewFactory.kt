/*
 * Declares how callers obtain an IWebView built for a given Context.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * webview factory interface
 *
 */
interface IWebViewFactory {
    fun createWebView(context: Context) : IWebView
}
