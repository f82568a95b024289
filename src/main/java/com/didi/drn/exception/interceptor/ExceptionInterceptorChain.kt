/*
 * Each chain object is immutable and fixed at one position in the list. proceed runs the
 * interceptor at index with a new chain one step further on, so each interceptor's own proceed
 * walks the rest of the list.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response
import com.didi.drn.util.interceptor.ThrowableWrapper

/** Runs the interceptors from [index] on; past the last one the error is left unconsumed. */
class ExceptionInterceptorChain(
    private val interceptors: List<ExceptionInterceptor>,
    private val index: Int,
    private val request: ThrowableWrapper<ExceptionRequest>
) : Interceptor.Chain<Boolean, ExceptionRequest> {

    override fun request() = request

    override fun proceed(request: ThrowableWrapper<ExceptionRequest>): Response<Boolean> {
        if (index >= interceptors.size) return Response(false)
        // With [log, report, drn] at index 0, log runs and its proceed reaches report at index 1.
        // The walk goes on until index 3 returns Response(false).
        return interceptors[index].intercept(ExceptionInterceptorChain(interceptors, index + 1, request))
    }
}
