/*
 * Runs the READ_PHONE_STATE permission through the SDK's permission flow, using one shared
 * instance that also supplies the permission's descriptor. performShowPermissionRequestDesc shows
 * an explanation with fixed text. On a grant, the result is recorded, that explanation is hidden
 * and the callback is told. On a denial, the result is recorded, the callback is told and a dialog
 * offers to request again.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {

    companion object {
        /**
         * Request code carried by the descriptor from getOnH5Take. handlePermissionDenied compares
         * incoming descriptors against it.
         */
        const val H5_TAKE = 0

        /**
         * The getter is renamed so the private property's JVM getter doesn't clash with
         * getInstance below. Kotlin's default lazy is synchronized, so concurrent first calls
         * still share one object.
         */
        @get:JvmName("lazyInstance")
        private val instance: PhoneInfoPermission by lazy { PhoneInfoPermission() }
        
        @JvmStatic
        fun getInstance(): PhoneInfoPermission = instance
    }

    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        // Each call builds a new anonymous descriptor. Every value in it is constant, so separate
        // descriptors match in content but not in identity.
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(Manifest.permission.READ_PHONE_STATE)
            }

            override fun getRequestCode(): Int {
                return H5_TAKE
            }

            override fun getDesc(): String {
                return "读取设备信息"
            }

            /**
             * The descriptor names this class as its checker.
             */
            override fun getCheckerClz(): Class<PhoneInfoPermission> = PhoneInfoPermission::class.java

            override fun checkOnPageStarted(): Boolean = false

            override fun getScene(): Int {
                return 6
            }

            override fun isCompulsive(): Boolean {
                return false
            }
        }
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // A null callback only skips the final notification. Recording and hiding the explanation
        // still happen.
        PermissionReporter.getInstance().recordGranted(3, permission)
        hidePermissionDesc(activity)
        callback?.onGranted(permission)
    }

    /**
     * The caller hears onDenied before the dialog appears, and the denial is reported first.
     * Choosing the positive button then retries through requestPermission with the same callback, so
     * the callback can be notified again for this permission.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionReporter.getInstance().recordDenied(3, permission)
        callback?.onDenied(permission)
        val title: String
        val desc: String
        if (permission.requestCode == H5_TAKE) {
            title = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            desc = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            desc = PermissionResources.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        // The positive listener captures this activity, descriptor and callback, so the retry
        // requests exactly the same permission.
        showPermissionDialog(
            activity,
            title,
            desc,
            PermissionResources.getString(R.string.not_open),
            positiveText = PermissionResources.getString(R.string.go_open),
            positiveListener = Runnable { requestPermission(activity, permission, callback) }
        )
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        permission.requestCode
        // The title and description stay the same whatever descriptor is passed in.
        val title = "设备权限使用说明"
        val desc = "用于检测您的设备是否被盗，保障人车一致和账号安全"
        showPermissionDesc(activity, title, desc)
    }
}
