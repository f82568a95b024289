package com.didi.sdk.business.core.safety.net

/** The safety backend's answer: errno 0 is success. */
class ApiResult<T>(val errno: Int = -1, val errmsg: String? = null, val data: T? = null)
