/*
 * Holds the bundle manager's setup from one init call, and builds a new CommonParams from the
 * host's params on every read of commonParams, so tokens and ids are current. init must run first:
 * before it, context throws UninitializedPropertyAccessException and commonParams throws
 * IllegalStateException.
 */
package com.draberio.bundle.manager

import android.content.Context

/**
 * What the bundle manager was set up with: the app context, the bundle server's base URL and the
 * host's params. [commonParams] is a fresh snapshot of the params on each read.
 */
object CommonParamsHolder {
    /** Keys of [IBundleSDKParams.getExtraParams] that carry the device and user ids. */
    const val EXTRA_DEVICE_ID = "device_id"
    const val EXTRA_USER_ID = "uid"

    lateinit var context: Context
        private set
    /**
     * Empty until init; the private setters mean only init changes these.
     */
    var baseUrl: String = ""
        private set
    private var params: IBundleSDKParams? = null

    @JvmStatic
    fun init(context: Context, baseUrl: String, params: IBundleSDKParams) {
        // The application context is kept so that no activity stays referenced; the passed context
        // is used only when that is null.
        this.context = context.applicationContext ?: context
        this.baseUrl = baseUrl
        this.params = params
    }

    val commonParams: CommonParams
        get() {
            val p = params ?: throw IllegalStateException("CommonParamsHolder.init has not run")
            // Missing or null extras become "": extras {uid: 42} give userId "42" and deviceId "".
            val extra = p.getExtraParams()
            return CommonParams(
                appId = p.getAccessKeyId(),
                appVersion = p.getAppVersion(),
                deviceId = extra[EXTRA_DEVICE_ID]?.toString().orEmpty(),
                userId = extra[EXTRA_USER_ID]?.toString().orEmpty(),
                token = p.getToken(),
                cityId = p.getCityId(),
                sdkVersion = BuildConfig.VERSION_NAME,
                rnVersion = p.getRNVersion(),
                interfaceVersion = p.getInterfaceVersion()
            )
        }

    class CommonParams(
        val appId: Int,
        val appVersion: String,
        val deviceId: String,
        val userId: String,
        val token: String,
        val cityId: Int,
        val sdkVersion: String,
        val rnVersion: String,
        val interfaceVersion: String
    )
}
