package com.didi.sdk.business.api

import android.app.Activity

/** The activity currently on top (the last resumed one still alive), as ForegroundMonitor sees it. */
class TopActivityManager private constructor() {

    val topActivity: Activity?
        get() = ForegroundMonitor.getInstance().topActivity

    companion object {
        private val INSTANCE = TopActivityManager()

        @JvmStatic
        fun getInstance(): TopActivityManager = INSTANCE
    }
}
