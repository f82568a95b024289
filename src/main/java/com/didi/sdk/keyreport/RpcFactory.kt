/*
 * Builds RpcService proxies from a fresh RpcServiceFactory on every call; the two top-level
 * functions do exactly what getCarCircleRpcService does.
 */
package com.didi.sdk.keyreport

import android.content.Context
import com.didi.sdk.business.api.AppSettings
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory

/**
 * Creates the key-report RPC services. The server is the setting [SETTING_BASE_URL] when it is set,
 * else the host the caller names.
 */
object RpcFactory {

    const val SETTING_BASE_URL = "keyreport_base_url"

    @JvmStatic
    fun <T : RpcService> getCarCircleRpcService(context: Context, service: Class<T>, host: String): T {
        // An empty setting counts as unset, so the caller's host is used; any non-empty value
        // overrides every caller's host.
        val baseUrl = AppSettings.get(SETTING_BASE_URL).ifEmpty { host }
        // The application context keeps the factory from holding on to a screen.
        return RpcServiceFactory(context.applicationContext).newRpcService(service, baseUrl)
    }
}

fun <T : RpcService> getRpcService1(context: Context, service: Class<T>, host: String): T =
    RpcFactory.getCarCircleRpcService(context, service, host)

fun <T : RpcService> getCommentRpcService(context: Context, service: Class<T>, host: String): T =
    RpcFactory.getCarCircleRpcService(context, service, host)
