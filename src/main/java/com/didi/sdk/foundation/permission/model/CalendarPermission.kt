/*
 * Implements the write-calendar permission by overriding AbsPermission's grant, denial and
 * description hooks and by supplying a default permission descriptor. Grant and denial are each
 * logged through PermissionReporter under the code 5 before the caller's callback is involved. On
 * grant, the caller is told at once. On denial, a dialog decides whether the caller hears of it or
 * the request is retried. One lazily created instance is shared through get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionDialogDefaults
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.permissionString

internal class CalendarPermission : AbsPermission(), PermissionServiceProvider.CalendarPermission {

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // The report runs whether or not a callback was given, because only the next call is
        // null-guarded.
        PermissionReporter.getInstance().recordGranted(5, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionReporter.getInstance().recordDenied(5, permission)
        // On denial the caller is not told right away: onDenied fires only if the user picks the
        // not-open button, while the go-open button hands the callback to requestPermission.
        showPermissionDialog(
            activity,
            PermissionDialogDefaults.dialogTitle,
            PermissionDialogDefaults.dialogIcon,
            permissionString(R.string.not_open),
            { callback?.onDenied(permission) },
            permissionString(R.string.go_open),
            { requestPermission(activity, permission, callback) }
        )
    }

    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        showPermissionDesc(
            activity,
            PermissionDialogDefaults.dialogTitle,
            PermissionDialogDefaults.dialogIcon
        )
    }

    /**
     * Each call builds a new anonymous descriptor rather than returning a cached one.
     */
    override fun getDefault(): PermissionServiceProvider.Permission =
        object : PermissionServiceProvider.Permission {

            override fun getString(): Array<String> {
                // Only the write permission is requested, so the array always has one element.
                return arrayOf(Manifest.permission.WRITE_CALENDAR)
            }

            override fun getDesc(): String {
                return permissionString(R.string.hh_calendar_permission_name)
            }

            override fun getRequestCode(): Int {
                return 0
            }

            // Points the descriptor back to this class as its checker.
            override fun getCheckerClz(): Class<CalendarPermission> {
                return CalendarPermission::class.java
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getScene(): Int {
                return 7
            }

            override fun isCompulsive(): Boolean {
                return true
            }
        }

    companion object {
        const val SCENE_DEFAULT = 0

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get() still
         * create just one instance.
         */
        private val instance: CalendarPermission by lazy {
            CalendarPermission()
        }

        @JvmStatic
        fun get(): CalendarPermission = instance
    }
}
