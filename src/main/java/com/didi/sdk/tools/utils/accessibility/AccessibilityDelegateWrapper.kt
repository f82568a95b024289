/*
 * Wraps another delegate, letting it build node info first and then overriding the fields that
 * would expose the view.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Delegate for a view whose accessibility is turned off: the wrapped delegate fills the node, which
 * is then marked unimportant and unfocusable, and the view sends no accessibility events.
 */
class AccessibilityDelegateWrapper(private val delegate: View.AccessibilityDelegate) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        // Must run before the overrides below, or the delegate could set them back.
        delegate.onInitializeAccessibilityNodeInfo(host, info)
        info.isImportantForAccessibility = false
        info.isFocusable = false
        info.contentDescription = null
    }

    /**
     * Empty bodies swallow events without calling the delegate or super.
     */
    override fun sendAccessibilityEvent(host: View, eventType: Int) {
    }

    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
    }
}
