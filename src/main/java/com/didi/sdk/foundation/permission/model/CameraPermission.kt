/*
 * Handles the camera permission: it builds the camera Permission descriptors for H5 photo taking,
 * code scanning and face verification, and reacts to the outcome of a request. A grant is recorded
 * and passed to the callback. A denial is recorded and then answered with a dialog from which the
 * user can retry. Showing descriptions and dialogs and issuing the request are inherited from
 * AbsPermission, and one shared instance is reached through get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionRecorder
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionRes
import com.didi.sdk.foundation.permission.PermissionTexts
import com.didi.sdk.foundation.permission.R

internal class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {

    /**
     * The permission argument is not read, so all three camera scenes show the same title and
     * content.
     */
    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity, permission: PermissionServiceProvider.Permission
    ) {
        showPermissionDesc(
            activity,
            PermissionTexts.cameraRequestTitle(),
            PermissionTexts.cameraRequestContent()
        )
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // The grant is recorded before the callback runs, and it is recorded even when the
        // callback is null.
        PermissionRecorder.getInstance()
            .recordGranted(1, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // The denial is recorded before the dialog appears, so a retry that is denied again
        // records a second denial and shows the dialog again.
        PermissionRecorder.getInstance()
            .recordDenied(1, permission)

        // The user can decline, which reports onDenied, or choose to open it, which shows the
        // request again through requestPermission instead of failing at once.
        showPermissionDialog(
            activity,
            PermissionTexts.cameraDeniedTitle(),
            PermissionTexts.cameraDeniedContent(),
            PermissionRes.getString(R.string.not_open),
            { callback?.onDenied(permission) },
            PermissionRes.getString(R.string.go_open),
            { requestPermission(activity, permission, callback) }
        )
    }

    /**
     * Each call returns a new object. All three descriptors ask only for CAMERA and share request
     * code 3, so the scene value is what tells them apart.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString(): Array<out String> = arrayOf(Manifest.permission.CAMERA)
        override fun getScene(): Int = SCENE_H5_TAKE_PIC
        override fun getDesc(): String = "相机"
        override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java
        override fun checkOnPageStarted(): Boolean = false
        override fun getRequestCode(): Int = 3
        override fun isCompulsive(): Boolean = true
    }

    override fun getOnScanCode(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString(): Array<out String> = arrayOf(Manifest.permission.CAMERA)
        override fun getScene(): Int = SCENE_SCAN_CODE
        override fun getDesc(): String = "相机"
        override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java
        override fun checkOnPageStarted(): Boolean = false
        override fun getRequestCode(): Int = 3
        override fun isCompulsive(): Boolean = true
    }

    /**
     * Same as the other two except for its scene and isCompulsive returning false.
     */
    override fun getOnFaceVerify(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString(): Array<out String> = arrayOf(Manifest.permission.CAMERA)
        override fun getScene(): Int = SCENE_FACE_VERITY
        override fun getDesc(): String = "相机"
        override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java
        override fun checkOnPageStarted(): Boolean = false
        override fun getRequestCode(): Int = 3
        override fun isCompulsive(): Boolean = false
    }

    companion object {
        const val SCENE_H5_TAKE_PIC = 0
        const val SCENE_FACE_VERITY = 1
        const val SCENE_SCAN_CODE = 2

        /**
         * The lazy delegate defaults to synchronized initialization, so concurrent first calls to
         * get() still create one instance.
         */
        private val instance: CameraPermission by lazy { CameraPermission() }
        @JvmStatic fun get() = instance
    }
}
