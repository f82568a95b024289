/*
 * Never consumes an error: it logs one line with "fatal" or "soft", the message and the extra
 * JSON, then returns whatever the rest of the chain returns.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.util.DRNLog
import com.didi.drn.util.interceptor.Interceptor

/** Writes every JS error to the DRN log, then passes it on. */
class LogExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>) = chain.request().value.let {
        DRNLog.log("DRNException", "${if (it.isFatal) "fatal" else "soft"} JS error: ${it.exception.message}, extra = ${it.extra}")
        chain.proceed(chain.request())
    }
}
