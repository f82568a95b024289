/*
 * Singleton that copies the hooks out of a config in initialize and returns them from getters,
 * which yield null until then; a later initialize overwrites all three.
 */
package com.didi.sdk.business.core.smartcall.api.integration

import kotlin.jvm.JvmStatic

object SmartCallManager {

    private var mCreateSmartCallView: SmartCallViewFactory? = null
    private var mUploadCallStatus: UploadCallStatus? = null
    private var mOpenNotification: OpenNotificationCallback? = null
    @JvmStatic
    fun getInstance() = this
    fun initialize(config: SmartCallConfig) {
        // Throws IllegalArgumentException before any assignment, so a rejected config leaves
        // earlier values intact.
        require(config.getMCreateSmartCallView() != null) {
            "[来电提醒]: 请提供View！"
        }
        mCreateSmartCallView = config.getMCreateSmartCallView()
        mUploadCallStatus = config.getMUploadCallStatus()
        mOpenNotification = config.getMOpenNotification()
    }
    fun getCallStatus() = mUploadCallStatus
    fun getOpenNotification() = mOpenNotification
    fun getSmartView() = mCreateSmartCallView
}
