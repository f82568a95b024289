package com.didi.sdk.business.api

/** The activity-lifecycle tracker (top activity) under the name the serving page's utils use. */
typealias ActivityTracker = TopActivityTracker
