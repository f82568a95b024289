/*
 * A single-method listener told whether the assistant window is in use.
 */
package com.didi.sdk.business.core.assistantwindow.api

/** Events of the assistant window. */
interface WindowEvents {
    interface WindowEventListener {
        fun onWindowStateChanged(shown: Boolean)
    }
}
