/*
 * Wraps AssistantWindowLauncher for one context and one Preferences store. The overlay permission
 * gates everything: isShown needs both the stored opened-by-user flag and the permission, and
 * refresh takes down a window that lost it.
 */
package com.didi.sdk.business.core.assistantwindow.adapter

import android.content.Context
import com.didi.sdk.business.api.TopActivityTracker
import com.didi.sdk.business.api.Preferences
import com.didi.sdk.business.core.assistantwindow.api.WindowDisplay
import com.didi.sdk.foundation.tools.AssistantWindowLauncher

/**
 * Puts the assistant window up and takes it down (through AssistantWindowLauncher); remembers in
 * the store that the driver opened it, which keeps it in use while the app is in the background.
 */
class WindowAdapter private constructor(private val context: Context, private val store: Preferences.Store) {

    /** The window can be on only with the overlay permission. */
    fun isEnabled(): Boolean = AssistantWindowLauncher.canShow(context)

    /** The window is in use once the driver opened it, for as long as the permission stays. */
    fun isShown(context: Context): Boolean = store.getBoolean(KEY_OPENED_BY_USER, false) && isEnabled()

    /** Shows the window, or without the permission opens its settings page and reports hidden. */
    fun show(callback: WindowDisplay.ShowCallback?) {
        if (isEnabled()) {
            // Counts as the driver's own request, so a successful show sets the stored flag. No
            // animation is used.
            show(true, callback, false)
        } else {
            // Without the permission, the settings page is opened and the caller is told hidden at
            // once, before the driver has had a chance to grant it.
            AssistantWindowLauncher.requestPermission(context)
            callback?.onHidden(TopActivityTracker.getInstance().getTopActivity())
        }
    }

    fun show(byUser: Boolean, callback: WindowDisplay.ShowCallback?, animate: Boolean) {
        // The flag is written only when the launcher reports the window shown and the request came
        // from the driver. A failed show, or one not made by the driver, leaves the flag as it
        // was.
        val shown = AssistantWindowLauncher.show(context, animate)
        if (shown && byUser) store.putBoolean(KEY_OPENED_BY_USER, true)
        val top = TopActivityTracker.getInstance().getTopActivity()
        // The callback hears exactly one of onShown or onHidden, with the top activity, which may
        // be null.
        if (shown) callback?.onShown(top) else callback?.onHidden(top)
    }

    fun show() {
        // Shows the window without touching the flag and without any callback.
        AssistantWindowLauncher.show(context)
    }

    fun hide() {
        AssistantWindowLauncher.hide(context)
    }

    /** A shown window whose permission was taken away is taken down. */
    fun refresh() {
        // Acts only when a window is actually up; with no window shown it does nothing, even
        // without the permission.
        if (AssistantWindowLauncher.isShown() && !isEnabled()) hide()
    }

    companion object {
        private const val KEY_OPENED_BY_USER = "opened_by_user"

        @JvmStatic
        fun create(context: Context, store: Preferences.Store): WindowAdapter = WindowAdapter(context, store)
    }
}
