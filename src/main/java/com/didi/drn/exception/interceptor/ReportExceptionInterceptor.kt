/*
 * Wraps the JS error in a fatal or soft DRN exception and reports it with the extra JSON as text.
 * It then returns the rest of the chain's answer, so reporting never consumes an error.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.exception.DRNFatalException
import com.didi.drn.exception.DRNSoftException
import com.didi.sdk.business.api.ErrorReporter
import com.didi.drn.util.interceptor.Interceptor

/** Reports every JS error to the app's error log (fatal or soft), then passes it on. */
class ReportExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>) = chain.request().value.let {
        val message = it.exception.message.orEmpty()
        val error = if (it.isFatal) DRNFatalException(message) else DRNSoftException(message)
        // initCause attaches the original throwable, so the report carries its stack trace.
        error.initCause(it.exception)
        ErrorReporter.getInstance().report("DRNException", it.extra.toString(), error)
        chain.proceed(chain.request())
    }
}
