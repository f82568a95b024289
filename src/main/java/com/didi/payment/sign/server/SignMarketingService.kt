/*
 * Declares the RPC call that posts a parameter map as the body to the free-pay info endpoint. The
 * reply arrives as a raw string on the main thread, and callers parse the JSON themselves.
 */
package com.didi.payment.sign.server

import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.net.DefaultErrorHandler
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Body
import com.didichuxing.foundation.rpc.annotation.ErrorHandler
import com.didichuxing.foundation.rpc.annotation.Method
import com.didichuxing.foundation.rpc.annotation.Serialization
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Network errors go through DefaultErrorHandler and reach the callback's onFailure.
 */
interface SignMarketingService : RpcService {

    /**
     * 获取营销信息
     */
    @Method(url = "/freepay/info")
    @Serialization(response = GsonSerializer::class)
    @ErrorHandler(response = DefaultErrorHandler::class)
    fun getSignMarketingData(@Body(value = "") params : Map<String, Any?>?, @TargetThread(value = ThreadType.MAIN) callback: RpcService.Callback<String>)
}
