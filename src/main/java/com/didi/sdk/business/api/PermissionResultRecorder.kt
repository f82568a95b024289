/*
 * Sends one analytics event per permission outcome through Tracker. The two type aliases let the
 * camera, phone-info and calendar checkers use their own names for the same singleton.
 */
package com.didi.sdk.business.api

/** Same recorder, as named by the camera checker. */
typealias PermissionRecorder = PermissionResultRecorder

/** Same recorder, as named by the phone-info and calendar checkers. */
typealias PermissionReporter = PermissionResultRecorder

/** Tracks each permission result, with the checker's category code and the scene. */
class PermissionResultRecorder private constructor() {

    fun recordGranted(category: Int, permission: PermissionServiceProvider.Permission) = record(category, permission, true)

    fun recordDenied(category: Int, permission: PermissionServiceProvider.Permission) = record(category, permission, false)

    private fun record(category: Int, permission: PermissionServiceProvider.Permission, granted: Boolean) {
        Tracker.getInstance().trackEvent(
            "kf_permission_request_result", mapOf(
                "category" to category,
                "scene" to permission.scene,
                "permission" to permission.string.joinToString(","),
                "granted" to if (granted) 1 else 0
            )
        )
    }

    companion object {
        /**
         * Created on first use; the default lazy mode is synchronized, so only one instance is
         * made.
         */
        private val INSTANCE by lazy { PermissionResultRecorder() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
