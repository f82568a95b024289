/*
 * Wraps an Android WebBackForwardList behind IWebBackForwardList. Size and index are read straight
 * through, and each history item is wrapped in a fresh DefaultWebHistoryItem on every call.
 */
package com.didi.onehybrid.business.defaultimpl

import android.webkit.WebBackForwardList

import com.didi.onehybrid.api.wrapper.IWebBackForwardList
import com.didi.onehybrid.api.wrapper.IWebHistoryItem

class DefaultWebBackForwardList constructor(private val delegate: WebBackForwardList) : IWebBackForwardList {
    /**
     * Returns the unwrapped platform list for callers that need the raw object.
     */
    override fun getOriginEntity(): Any? {
        return delegate
    }

    override fun getSize(): Int {
        return delegate.size
    }

    override fun getCurrentIndex(): Int {
        return delegate.currentIndex
    }

    override fun getCurrentItem(): IWebHistoryItem? {
        return delegate.currentItem?.let { DefaultWebHistoryItem(it) }
    }

    override fun getItemAtIndex(index: Int): IWebHistoryItem? {
        val item = delegate.getItemAtIndex(index)
        // A null item from the platform list is passed on as null rather than wrapped.
        return if (item != null) DefaultWebHistoryItem(item) else null
    }
}
