package com.didi.drn.exception.interceptor

import com.didi.drn.util.interceptor.Interceptor

/** One step of the JS-error handling; the Response tells whether the error was consumed. */
interface ExceptionInterceptor : Interceptor<Boolean, ExceptionRequest>
