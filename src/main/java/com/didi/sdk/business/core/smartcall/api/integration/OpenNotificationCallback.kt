/*
 * Single-method callback interface, kept by SmartCallConfig and passed on through
 * SmartCallManager.
 */
package com.didi.sdk.business.core.smartcall.api.integration

interface OpenNotificationCallback {
    fun openNotification()
}
