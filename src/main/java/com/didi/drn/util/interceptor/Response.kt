package com.didi.drn.util.interceptor

/** What an interceptor chain hands back: whether the request was consumed, and an optional value. */
class Response<T>(val handled: Boolean, val data: T? = null)
