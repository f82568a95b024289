/*
 * Holds at most one listener. On resume, the adapter first takes down a window whose overlay
 * permission is gone. The listener is then told whether the driver's opened window is still in
 * use.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.core.assistantwindow.adapter.WindowAdapter
import com.didi.sdk.business.core.assistantwindow.api.WindowEvents

/** Tells the window's listener whether it is up, each time the window comes back into use. */
class WindowPresenter(private val adapter: WindowAdapter) {

    private var listener: WindowEvents.WindowEventListener? = null

    fun setStateListener(listener: WindowEvents.WindowEventListener?) {
        this.listener = listener
    }

    fun resume() {
        adapter.refresh()
        // Reported after refresh, so a revoked permission already reads as not shown.
        listener?.onWindowStateChanged(adapter.isShown(AppSettings.context))
    }
}
