/*
 * Supplies localized texts for permission prompts about camera, microphone, storage and location.
 * Each getter reads its string from one shared Resources object. That object is fetched lazily
 * from the BusinessApi singleton's context the first time any getter runs, so the singleton must
 * hold a context before that first call. Callers use only the companion getters, which Kotlin and
 * Java both reach as static methods.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessApi

class KFPermissionConstants {
    companion object {
        /**
         * The default lazy is synchronized, so concurrent first calls from several threads fetch
         * the Resources only once. If the lookup throws, nothing is stored and the next access
         * tries again.
         */
        private val resourcesLazy = lazy { BusinessApi.getInstance().getContext().getResources() }
        /**
         * Delegating through the Lazy lets each getter read res as a plain property while the
         * context lookup waits until first use instead of running when the class loads.
         */
        private val res by resourcesLazy

        /**
         * Camera texts come as a window title and content plus a dialog title and content. Only
         * the Resources object is cached here, never a string, so every call resolves its text
         * anew.
         */
        @JvmStatic
        fun getCameraWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        fun getCameraWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)

        @JvmStatic
        fun getCameraDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        fun getCameraDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        /**
         * The microphone has one window pair and one dialog title, which three separate dialog
         * contents below share.
         */
        @JvmStatic
        fun getMicWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        fun getMicWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        fun getMicDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * The three microphone dialog contents (start off, auto end off, trip check) all go with
         * getMicDialogTitle, and the caller picks the one for its situation.
         */
        @JvmStatic
        fun getMicDialogContentForStartOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun getMicDialogContentForAutoEndOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun getMicDialogContentForTrip(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        /**
         * The storage getters read resources whose names say sdcard, while the getters themselves
         * say storage.
         */
        @JvmStatic
        fun getStorageWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        fun getStorageWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        fun getStorageDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun getStorageDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        /**
         * The location window pair is separate from the card texts below, which split into
         * foreground and background; only the background set adds a dialog pair.
         */
        @JvmStatic
        fun getLocationWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        fun getLocationWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)

        @JvmStatic
        fun getForegroundLocationCardTitle(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun getForegroundLocationCardContent(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun getBackgroundLocationCardTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        fun getBackgroundLocationCardContent(): String = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        fun getBackgroundLocationDialogTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun getBackgroundLocationDialogContent(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        /**
         * Location toggle texts come in three sets (off, GPS only and network only), each with a
         * card title and content plus a dialog title and content, twelve getters in all.
         */
        @JvmStatic
        fun getLocationToggleOffCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun getLocationToggleOffCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun getLocationToggleOffDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun getLocationToggleOffDialogContent(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun getLocationToggleGpsOnlyCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogContent(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleNetOnlyCardTitle(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun getLocationToggleNetOnlyCardContent(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun getLocationToggleNetOnlyDialogTitle(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        /**
         * getString throws Resources.NotFoundException for an unknown id instead of returning
         * null, so every getter either returns a non-null String or throws.
         */
        @JvmStatic
        fun getLocationToggleNetOnlyDialogContent(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
    }
}
