/*
 * Collects the parts of one server call in a mutable Builder and freezes them into an immutable
 * NetRequest. Every Builder setter returns the builder. The short names (token, path, url, method,
 * post, host, param, params) only forward to the set or add form, so either spelling gives the
 * same request. build() may be called more than once, and each request takes its own copy of the
 * params at that moment.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * One call to the app's server: a path (the API method) on a base URL (the settings' api_base_url
 * unless given), a send type, the user token and the params. Built with [Builder], sent by NetClient.
 */
class NetRequest private constructor(b: Builder) {
    val baseUrl: String? = b.baseUrl
    val path: String = b.path
    val type: NetRequestType = b.type
    val token: String? = b.token
    /**
     * Copied, so params added to the builder after build() do not reach this request;
     * LinkedHashMap keeps the order in which the params were added.
     */
    val params: Map<String, Any?> = LinkedHashMap(b.params)
    val cache: Boolean = b.cache
    val callbackOnMain: Boolean = b.callbackOnMain

    class Builder {
        internal var baseUrl: String? = null
        internal var path: String = ""
        internal var type: NetRequestType = NetRequestType.GET
        internal var token: String? = null
        internal val params = LinkedHashMap<String, Any?>()
        internal var cache: Boolean = true
        internal var callbackOnMain: Boolean = true

        fun setToken(token: String?) = apply { this.token = token }
        fun token(token: String?) = setToken(token)

        /**
         * A null path becomes an empty path rather than failing.
         */
        fun setPath(path: String?) = apply { this.path = path ?: "" }
        fun path(path: String?) = setPath(path)
        fun url(url: String?) = setPath(url)
        /** The API method name, which is the path, e.g. "dCancelTravel". */
        fun method(name: String?) = setPath(name)

        fun setRequestType(type: NetRequestType) = apply { this.type = type }
        fun method(type: NetRequestType) = setRequestType(type)
        /**
         * post(false) selects GET; POST_JSON can be chosen only through setRequestType or
         * method(type).
         */
        fun post(post: Boolean) = setRequestType(if (post) NetRequestType.POST else NetRequestType.GET)

        fun baseUrl(baseUrl: String?) = apply { this.baseUrl = baseUrl }
        fun host(host: String?) = baseUrl(host)

        /**
         * A name added twice keeps its last value but stays in its first position.
         */
        fun addParam(name: String, value: Any?) = apply { params[name] = value }
        fun param(name: String, value: Any?) = addParam(name, value)
        /**
         * A null map is ignored, and its entries overwrite params of the same name already set.
         */
        fun addParams(params: Map<String, *>?) = apply { params?.let { this.params.putAll(it) } }
        fun params(params: Map<String, *>?) = addParams(params)

        /** false asks the server and any cache in between for a fresh answer. */
        fun setCache(cache: Boolean) = apply { this.cache = cache }

        /** Where the callback runs: the main thread (default) or the worker that read the answer. */
        fun setThreadType(type: ThreadType) = apply { callbackOnMain = type != ThreadType.WORKER }

        fun build() = NetRequest(this)
    }
}
