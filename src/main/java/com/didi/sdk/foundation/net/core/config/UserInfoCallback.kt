package com.didi.sdk.foundation.net.core.config

/**
 * Supplies per-request user context; either string may be null.
 */
interface UserInfoCallback {
    //城市信息
    fun getLocCityId():String?
    //omega traceId
    fun getOmegaTraceId():String?
    //是否启用idc
    fun enableIDC():Boolean
}
