package com.didi.sdk.business.api

/** The top-activity lookup under the name the memory monitor uses. */
typealias ActivityStackManager = TopActivityManager
