/*
 * Runs the camera and storage permission flows on a Robolectric FragmentActivity and records
 * granted or denied in a list. A permission granted beforehand answers at once. A refused camera
 * prompt shows a non-cancelable dialog, and its negative button ends in denied. Storage is granted
 * without any system prompt, and the finished request is cleared.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.didi.sdk.foundation.permission.text.PermissionRequestState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionCheckersTest {
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty list.
     */
    private val results = mutableListOf<String>()
    private val callback = object : PermissionServiceProvider.RequestCallback {
        override fun onGranted(permission: PermissionServiceProvider.Permission) { results.add("granted") }
        override fun onDenied(permission: PermissionServiceProvider.Permission) { results.add("denied") }
    }

    /**
     * setup takes the activity through resume, so it can host permission requests.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun cameraGrantedAtOnceWhenAllowed() {
        // Granting before the request means no prompt is shown, and the callback has already fired
        // when request returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraPermission.get().request(activity(), CameraPermission.get().getOnScanCode(), callback)
        assertEquals(listOf("granted"), results)
    }

    @Test
    fun cameraRefusalShowsTheGoOpenDialog_notOpenTellsDenied() {
        val activity = activity()
        val permission = CameraPermission.get().getOnH5TakePic()
        CameraPermission.get().request(activity, permission, callback)
        // The recorded request proves a system prompt was issued; its request code is needed to
        // answer it.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(KFPermissionConstants.getCameraDialogContent(), shadowOf(dialog).message)
        // The dialog cannot be dismissed by back or an outside tap, so one of its buttons must
        // decide.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Work posted by the click runs before the result is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("denied"), results)
    }

    @Test
    fun storageSkipsThePromptAndIsGranted() {
        // No permission was granted by the test, yet storage still reports granted.
        SdCardPermission.get().request(activity(), SdCardPermission.get().getOnScanQrCode(), callback)
        assertEquals(listOf("granted"), results)
        assertNull(PermissionRequestState.getRequestCallback())  // the answered request is no longer in flight
    }
}
