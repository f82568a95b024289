/*
 * Reads the top activity from TopActivityTracker on every access. It is null when none is tracked
 * or the tracked one has been garbage-collected.
 */
package com.didi.sdk.business.api

import android.app.Activity

/** The activity currently on top (the last created or resumed one still alive), as TopActivityTracker follows it. */
class TopActivityManager private constructor() {

    val topActivity: Activity?
        get() = TopActivityTracker.getInstance().getTopActivity()

    companion object {
        private val INSTANCE = TopActivityManager()

        @JvmStatic
        fun getInstance(): TopActivityManager = INSTANCE
    }
}
