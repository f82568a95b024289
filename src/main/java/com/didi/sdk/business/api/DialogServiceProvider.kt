/*
 * DialogInfo and its nested types are Serializable, but the click listener is @Transient. A
 * serialized copy therefore comes back with no listener, and the caller must set it again.
 */
package com.didi.sdk.business.api

import android.view.Gravity
import androidx.fragment.app.DialogFragment
import java.io.Serializable

/**
 * Dialog contract: a DialogInfo describes the dialog (title, message, buttons, optional custom
 * view) and a DialogFactory turns it into the fragment that shows it.
 */
interface DialogServiceProvider {

    interface DialogFactory {
        fun create(dialogInfo: DialogInfo): DialogFragment
    }

    /**
     * Defaults: no title or content, no buttons, content centred, and Int.MAX_VALUE as the line
     * limit, which means no limit.
     */
    class DialogInfo(
        val title: String? = null,
        val content: String? = null,
        val buttons: List<DialogButtonInfo> = emptyList(),
        val customView: CustomView? = null,
        val highlightColor: String? = null,
        val contentGravity: Int = Gravity.CENTER,
        val contentMaxLineCount: Int = Int.MAX_VALUE
    ) : Serializable {

        /** Told which button (by index) was clicked; the dialog closes itself first. */
        @Transient
        var buttonClickListener: OnButtonClickListener? = null

        /**
         * The click listener identifies a button by its index in buttons, so the list order
         * decides each index.
         */
        class DialogButtonInfo(
            val text: String?,
            val is_highlight: Boolean = false,
            val scheme: String? = null
        ) : Serializable

        /** A view described by type and its JSON data, built by CustomViewModelFactory. */
        class CustomView(val viewType: Int, val customViewData: String?) : Serializable

        /**
         * A fun interface, so a Kotlin lambda can stand in for the listener.
         */
        fun interface OnButtonClickListener {
            fun onClick(index: Int, buttonInfo: DialogButtonInfo)
        }
    }
}
