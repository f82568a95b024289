/*
 * Merges global parameters into each Apollo request, calling the getter every time; its entries
 * overwrite keys already present.
 */
package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

class RequestHandlerImpl(private val globalParamsGetter: () -> Map<String, Any?>) : RequestHandler() {

    override fun handleRequestParams(requestParams: RequestParams) {
        requestParams.params.putAll(globalParamsGetter())
    }
}
