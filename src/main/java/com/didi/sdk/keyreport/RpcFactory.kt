package com.didi.sdk.keyreport

import android.content.Context
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory

/**
 * Creates the key-report RPC services. A host given here is replaced by the one set with
 * [setHostOverride], so that runs and tests can point every service at a server of their own.
 */
object RpcFactory {

    @Volatile
    private var hostOverride: String? = null

    @JvmStatic
    fun setHostOverride(host: String?) {
        hostOverride = host
    }

    @JvmStatic
    fun <T : RpcService> getCarCircleRpcService(context: Context, service: Class<T>, host: String): T =
        RpcServiceFactory(context.applicationContext).newRpcService(service, hostOverride ?: host)
}

fun <T : RpcService> getRpcService1(context: Context, service: Class<T>, host: String): T =
    RpcFactory.getCarCircleRpcService(context, service, host)

fun <T : RpcService> getCommentRpcService(context: Context, service: Class<T>, host: String): T =
    RpcFactory.getCarCircleRpcService(context, service, host)
