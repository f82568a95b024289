/*
 * Exposes an Android WebHistoryItem through IWebHistoryItem. Every getter reads the wrapped item
 * on each call, so values follow the platform object and nulls pass through unchanged.
 */
package com.didi.onehybrid.business.defaultimpl

import android.graphics.Bitmap
import android.webkit.WebHistoryItem

import com.didi.onehybrid.api.wrapper.IWebHistoryItem

class DefaultWebHistoryItem constructor(private val delegate: WebHistoryItem) : IWebHistoryItem {
    override fun getOriginEntity(): Any? {
        return delegate
    }

    override fun getTitle(): String? {
        return delegate.title
    }

    override fun getUrl(): String? {
        return delegate.url
    }

    override fun getOriginalUrl(): String? {
        return delegate.originalUrl
    }

    override fun getFavicon(): Bitmap? {
        return delegate.favicon
    }
}
