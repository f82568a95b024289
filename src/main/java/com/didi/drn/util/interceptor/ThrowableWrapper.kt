package com.didi.drn.util.interceptor

/** The request an interceptor chain passes along: the error (or other value) being handled. */
class ThrowableWrapper<V>(val value: V)
