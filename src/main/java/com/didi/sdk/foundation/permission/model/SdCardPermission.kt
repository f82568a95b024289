/*
 * Handles the external-storage write permission for a permission service: a lazily created shared
 * instance hands out two permission descriptors, one per scene, both requesting
 * WRITE_EXTERNAL_STORAGE. Grants and denials are recorded with PermissionResultRecorder before the
 * caller's callback runs. On denial, a dialog built from PermissionRequestState's denied title and
 * description offers to request again. The description step goes straight to the granted handler
 * using the callback and permission held in PermissionRequestState, so that state must be set
 * before it runs.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionResultRecorder
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.text.PermissionRequestState

class SdCardPermission: AbsPermission(), PermissionServiceProvider.SdCardPermission {

    companion object {
        /**
         * Request codes that tell the two descriptors apart: the save-image one returns 0 and the
         * scan-QR one returns 1.
         */
        const val SCENE_SAVE_IMAGE = 0

        const val SCENE_SCAN_QR_CODE = 1

        /**
         * Created on first call to get() and then reused; Kotlin's default lazy initialisation is
         * synchronized, so concurrent first calls still yield one instance.
         */
        private val instance: SdCardPermission by lazy { SdCardPermission() }

        /**
         * Lets Java callers write SdCardPermission.get() without going through Companion.
         */
        @JvmStatic
        fun get(): SdCardPermission {
            return instance
        }
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        // Skips any description UI and goes straight to the granted path, using the callback and
        // permission held by PermissionRequestState rather than the permission passed in.
        handlePermissionGranted(activity,
                PermissionRequestState.getRequestCallback(),
                PermissionRequestState.getRequestPermission()
        )
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // The grant is recorded even when callback is null; only the notification is skipped.
        PermissionResultRecorder.getInstance().recordGranted(4, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionResultRecorder.getInstance().recordDenied(4, permission)
        // The caller learns of the denial before the dialog appears; the go_open action calls
        // requestPermission again with the same permission and callback, so another denial returns
        // here and shows the dialog again.
        callback?.onDenied(permission)
        showPermissionDialog(
                activity,
                PermissionRequestState.getDeniedTitle(),
                PermissionRequestState.getDeniedDesc(),
                PermissionStrings.getString(R.string.not_open),
                null,
                PermissionStrings.getString(R.string.go_open),
                {
                    requestPermission(activity, permission, callback)
                })
    }

    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        // A new descriptor object is built on every call rather than cached.
        return object : PermissionServiceProvider.Permission {
            override fun getString():Array<String> {
                return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            override fun getRequestCode():Int {
                return SCENE_SAVE_IMAGE
            }

            override fun getDesc():String {
                return "存储"
            }

            override fun getCheckerClz():Class<*>? {
                return SdCardPermission::class.java
            }

            override fun checkOnPageStarted():Boolean {
                return false
            }

            /**
             * Not compulsive here, whereas the scan-QR descriptor returns true.
             */
            override fun isCompulsive():Boolean {
                return false
            }

            override fun getScene(): Int{
                return 5
            }

        }
    }

    override fun getOnScanQrCode(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString():Array<String> {
                return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            override fun getRequestCode():Int {
                return SCENE_SCAN_QR_CODE
            }

            override fun getDesc():String {
                return "存储"
            }

            override fun getCheckerClz():Class<*>? {
                return SdCardPermission::class.java
            }

            override fun checkOnPageStarted():Boolean {
                return false
            }

            override fun isCompulsive():Boolean {
                // This descriptor differs from the save-image one only in its request code and in
                // returning true here.
                return true
            }

            override fun getScene(): Int{
                return 5
            }
        }
    }
}
