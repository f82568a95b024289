/*
 * Keeps one slot for the permission request in flight, which AbsPermission fills with begin and
 * clears with end, plus the storage refusal texts. A begin overwrites any earlier request. end
 * clears the slot only if it still holds that same request, so a stale end cannot drop a newer
 * one.
 */
package com.didi.sdk.foundation.permission.text

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.KFPermissionConstants

/** The storage texts, and the permission request in flight (one at a time, as the system allows). */
object PermissionRequestState {

    /** A request until it is answered; its callback marks it answered. */
    class Pending(val permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        @Volatile var answered = false
            private set
        /**
         * Wraps the caller's callback so that either answer marks this request answered before
         * passing the answer on; a null callback is only marked.
         */
        val callback = object : PermissionServiceProvider.RequestCallback {
            override fun onGranted(permission: PermissionServiceProvider.Permission) {
                answered = true
                callback?.onGranted(permission)
            }

            override fun onDenied(permission: PermissionServiceProvider.Permission) {
                answered = true
                callback?.onDenied(permission)
            }
        }
    }

    @Volatile private var pending: Pending? = null

    fun begin(permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?): Pending =
        Pending(permission, callback).also { pending = it }

    fun end(request: Pending) {
        if (pending === request) pending = null
    }

    @JvmStatic fun getRequestCallback(): PermissionServiceProvider.RequestCallback? = pending?.callback

    /** Only while a request is in flight. */
    @JvmStatic fun getRequestPermission(): PermissionServiceProvider.Permission =
        pending?.permission ?: throw IllegalStateException("no permission request in flight")

    /**
     * A form that returns null, for code that may run with no request in flight.
     */
    fun pendingPermission(): PermissionServiceProvider.Permission? = pending?.permission

    @JvmStatic fun getDeniedTitle(): String = KFPermissionConstants.getStorageDialogTitle()

    @JvmStatic fun getDeniedDesc(): String = KFPermissionConstants.getStorageDialogContent()
}
