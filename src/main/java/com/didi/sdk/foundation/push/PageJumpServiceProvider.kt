/*
 * Exposes PageJumpService as a no-argument function; invoke forwards to getPageJumpService, which
 * calls PageJumpService.getInstance each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

private object PageJumpServiceProvider : Function0<PageJumpService> {
    override fun invoke(): PageJumpService {
        return getPageJumpService()
    }

    fun getPageJumpService(): PageJumpService {
        return PageJumpService.getInstance()
    }
}
