/*
 * Sends every exception request through a process-wide interceptor chain held by this singleton.
 * On a call that finds the list empty, handleException installs the log, report and DRN
 * interceptors in that order. It then wraps the request in a ThrowableWrapper and starts the chain
 * at index 0. Any interceptor added before the first call stops the defaults from being installed.
 */
package com.didi.drn.exception

import com.didi.drn.exception.interceptor.ExceptionInterceptor
import com.didi.drn.exception.interceptor.ExceptionInterceptorChain
import com.didi.drn.exception.interceptor.ExceptionRequest
import com.didi.drn.exception.interceptor.DrnExceptionInterceptor
import com.didi.drn.exception.interceptor.LogExceptionInterceptor
import com.didi.drn.exception.interceptor.ReportExceptionInterceptor
import com.didi.drn.util.interceptor.ThrowableWrapper

/**
 * DRN框架异常处理中心
 *
 */
object ExceptionDistributionCenter {

    /**
     * The order of this list is the order in which the chain visits the interceptors; the list is
     * passed to the chain as it is.
     */
    private val exceptionInterceptorsList = ArrayList<ExceptionInterceptor>()

    fun handleException(e: ExceptionRequest) {

        val list = exceptionInterceptorsList
        if (list.isEmpty()) {
            addExceptionInterceptors(LogExceptionInterceptor())
            addExceptionInterceptors(ReportExceptionInterceptor())
            addExceptionInterceptors(DrnExceptionInterceptor())
        }

        val interceptors = exceptionInterceptorsList

        val request = ThrowableWrapper(e)

        // Index 0 means the first registered interceptor sees the request first.
        ExceptionInterceptorChain(interceptors, 0, request).proceed(request)

    }


    /**
     * Appends to the end, so interceptors added after the defaults run after them.
     */
    fun addExceptionInterceptors(strategy: ExceptionInterceptor) {
        exceptionInterceptorsList.add(strategy)
    }
}
