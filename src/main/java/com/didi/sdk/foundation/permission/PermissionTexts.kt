/*
 * Gives the camera permission's four texts as static calls, each passed straight to
 * KFPermissionConstants at the moment it is asked for.
 */
package com.didi.sdk.foundation.permission

/** The camera texts: the request description and the refusal dialog. */
object PermissionTexts {
    @JvmStatic fun cameraRequestTitle(): String = KFPermissionConstants.getCameraWindowTitle()
    @JvmStatic fun cameraRequestContent(): String = KFPermissionConstants.getCameraWindowContent()
    @JvmStatic fun cameraDeniedTitle(): String = KFPermissionConstants.getCameraDialogTitle()
    @JvmStatic fun cameraDeniedContent(): String = KFPermissionConstants.getCameraDialogContent()
}
