/*
 * Immutable holder for three optional hooks, created directly, through Builder's chained setters,
 * or through the companion build block. Any field may stay null, because the null check on the
 * view factory happens only in SmartCallManager.initialize.
 */
package com.didi.sdk.business.core.smartcall.api.integration

class SmartCallConfig(
    private val mUploadCallStatus: UploadCallStatus?,
    private val mCreateSmartCallView: SmartCallViewFactory?,
    private val mOpenNotification: OpenNotificationCallback?
) {
    fun getMUploadCallStatus() = mUploadCallStatus
    fun getMCreateSmartCallView() = mCreateSmartCallView
    fun getMOpenNotification() = mOpenNotification
    /**
     * Each setter returns this builder so calls chain; an unset field stays null, and a repeated
     * setter keeps the last value.
     */
    class Builder() {
        private var mOpenNotification: OpenNotificationCallback? = null
        private var mCreateSmartCallView: SmartCallViewFactory? = null
        private var mUploadCallStatus: UploadCallStatus? = null
        fun setUploadCallStatus(callStatus: UploadCallStatus) = apply { this.mUploadCallStatus = callStatus }
        fun setCreateSmartCallView(smartView: SmartCallViewFactory) = apply { this.mCreateSmartCallView = smartView }
        fun setOpenNotification(openNotification: OpenNotificationCallback) = apply { this.mOpenNotification = openNotification }
        fun build() = SmartCallConfig(
            mUploadCallStatus = mUploadCallStatus,
            mCreateSmartCallView = mCreateSmartCallView,
            mOpenNotification = mOpenNotification
        )
    }

    companion object {
        /**
         * Applies block to a fresh Builder and builds it, e.g. build { setCreateSmartCallView(f) }
         * sets only the view factory.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
