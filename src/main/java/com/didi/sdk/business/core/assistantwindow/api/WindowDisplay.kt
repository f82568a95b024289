/*
 * Holds only the callback contract; WindowAdapter calls exactly one of its methods per show
 * request.
 */
package com.didi.sdk.business.core.assistantwindow.api

import android.app.Activity

/** Display contract of the assistant window. */
interface WindowDisplay {
    /** Told whether a show request ended with the window shown or not (with the top activity). */
    interface ShowCallback {
        fun onShown(activity: Activity?)

        fun onHidden(activity: Activity?)
    }
}
