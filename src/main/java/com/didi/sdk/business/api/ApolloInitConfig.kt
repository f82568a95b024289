/*
 * Built only through Builder: each setter stores one value and returns the builder for chaining,
 * and build copies the values into read-only properties. Fields never set stay null.
 */
package com.didi.sdk.business.api

import android.content.Context

/** What the remote-config SDK is set going with: the app, its server, its namespace and the params each fetch carries. */
class ApolloInitConfig private constructor(b: Builder) {
    val context: Context? = b.context
    val baseUrl: String? = b.baseUrl
    val namespace: String? = b.namespace
    /**
     * A function rather than a map, so the params are worked out again each time it is invoked;
     * ApolloManager invokes it from the request handler it installs.
     */
    val commonParams: (() -> Map<String, Any?>)? = b.commonParams

    class Builder {
        internal var context: Context? = null
        internal var baseUrl: String? = null
        internal var namespace: String? = null
        internal var commonParams: (() -> Map<String, Any?>)? = null

        fun context(context: Context?) = apply { this.context = context }
        fun baseUrl(baseUrl: String?) = apply { this.baseUrl = baseUrl }
        fun namespace(namespace: String?) = apply { this.namespace = namespace }
        fun commonParams(params: () -> Map<String, Any?>) = apply { commonParams = params }
        fun build() = ApolloInitConfig(this)
    }
}
