/*
 * NetClient builds one itself for failures, with errno -1 or the HTTP status.
 */
package com.didi.sdk.foundation.net

/** The envelope every server answer carries: errno 0 means success, errmsg says why not. */
open class BaseNetResponse @JvmOverloads constructor(
    @JvmField var errno: Int = 0,
    @JvmField var errmsg: String? = null
) {
    override fun toString(): String = "${javaClass.simpleName}(errno=$errno, errmsg=$errmsg)"
}
