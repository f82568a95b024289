/*
 * Answers an SSL error on a page: proceed despite it, or cancel.
 */
package com.didi.onehybrid.api.wrapper

interface ISslErrorHandler : IOriginEntity {
    fun proceed()
    fun cancel()
}
