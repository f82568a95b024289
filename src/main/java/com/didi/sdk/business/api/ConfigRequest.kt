/*
 * Immutable description of a config fetch, built through Builder. build copies the builder's
 * current fields, so later setter calls on the builder leave a built request unchanged.
 */
package com.didi.sdk.business.api

import android.app.Application

/** A fetch of the server's app config: which server (base URL) and path. */
class ConfigRequest private constructor(b: Builder) {
    val app: Application? = b.app
    val baseUrl: String? = b.baseUrl
    val path: String = b.path

    class Builder {
        internal var app: Application? = null
        internal var baseUrl: String? = null
        /**
         * path is never null: when unset it stays empty, while app and baseUrl stay null.
         */
        internal var path: String = ""

        fun setApp(app: Application?) = apply { this.app = app }
        fun setBaseUrl(baseUrl: String?) = apply { this.baseUrl = baseUrl }
        fun setPath(path: String) = apply { this.path = path }
        fun build() = ConfigRequest(this)
    }
}
