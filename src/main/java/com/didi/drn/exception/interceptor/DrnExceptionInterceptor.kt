/*
 * Ends the chain by returning Response(true) only for a fatal error whose container is known. A
 * fatal error without a container, and every soft error, goes on to the next interceptor. Past the
 * last interceptor the chain yields Response(false).
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.api.core.DRNContainer
import com.didi.drn.util.interceptor.Interceptor

/**
 * Last step: a fatal error puts its container into the error state and is consumed; anything else
 * goes on down the chain.
 */
class DrnExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>) = chain.request().value.let {
        val container = it.container
        if (it.isFatal && container != null) {
            container.setContainerState(DRNContainer.RN_CONTAINER_STATE_ERROR)
            com.didi.drn.util.interceptor.Response(true)
        } else {
            chain.proceed(chain.request())
        }
    }
}
