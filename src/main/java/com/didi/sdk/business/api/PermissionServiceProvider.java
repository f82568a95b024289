/*
 * Defines the permission contract. Each Permission describes one scene's request, and a Checker
 * runs it against an activity and reports the outcome to a RequestCallback. Each sub-interface of
 * Checker exposes the Permission objects for its scenes, so a caller takes a Permission from its
 * checker and passes it back into request.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions by business scene: a {@link Permission} says what a scene asks for, a
 * {@link Checker} asks the user for it and tells a {@link RequestCallback}.
 */
public interface PermissionServiceProvider {

    interface Permission {
        /**
         * The Android permission names this scene asks for; PermissionResultRecorder joins them
         * with commas.
         */
        String[] getString();

        int getScene();

        String getDesc();

        /** The Checker that handles this permission. */
        Class<?> getCheckerClz();

        boolean checkOnPageStarted();

        int getRequestCode();

        /** A compulsive permission's refusal dialog can't be dismissed without a choice. */
        boolean isCompulsive();
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface Checker {
        void request(FragmentActivity activity, Permission permission, RequestCallback callback);
    }

    interface CameraPermission extends Checker {
        Permission getOnH5TakePic();

        Permission getOnScanCode();

        Permission getOnFaceVerify();
    }

    interface SdCardPermission extends Checker {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }

    interface PhoneInfoPermission extends Checker {
        Permission getOnH5Take();
    }

    interface CalendarPermission extends Checker {
        Permission getDefault();
    }
}
