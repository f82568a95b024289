/*
 * Carries the settings built by LogConfigLoader: the builder collects them and the private
 * constructor copies them into read-only properties. Strings default to empty rather than null,
 * and debug defaults to false. application and crashHandler stay null unless set.
 */
package com.didi.sdk.business.api

import android.app.Application

/** What ErrorReporter is set going with: where logs would be collected, who the user is, and how a crash is written up. */
class LogConfig private constructor(b: Builder) {
    val application: Application? = b.application
    val isDebug: Boolean = b.debug
    val url: String = b.url
    val userId: String = b.userId
    val appKey: String = b.appKey
    /**
     * Given a Throwable, returns the text to record for that crash, or null.
     */
    val crashHandler: ((Throwable) -> String?)? = b.crashHandler

    class Builder {
        internal var application: Application? = null
        internal var debug = false
        internal var url = ""
        internal var userId = ""
        internal var appKey = ""
        internal var crashHandler: ((Throwable) -> String?)? = null

        fun setApplication(app: Application?) = apply { application = app }
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun setUrl(url: String) = apply { this.url = url }
        fun setUserId(userId: String) = apply { this.userId = userId }
        fun setAppKey(appKey: String) = apply { this.appKey = appKey }
        fun setCrashHandler(handler: (Throwable) -> String?) = apply { crashHandler = handler }
        fun build() = LogConfig(this)
    }
}
