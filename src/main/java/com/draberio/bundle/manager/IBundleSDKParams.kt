/*
 * Every getter is called again on each commonParams read; getExtraParams supplies the device and
 * user ids under CommonParamsHolder's EXTRA keys, and absent ones become empty.
 */
package com.draberio.bundle.manager

/** The host app's values for the bundle manager's server queries (read on each query). */
interface IBundleSDKParams {
    fun getCityId(): Int
    fun getAppVersion(): String
    fun getAccessKeyId(): Int
    fun getExtraParams(): MutableMap<String, Any?>
    fun getToken(): String
    fun getInterfaceVersion(): String
    fun getRNVersion(): String
}
