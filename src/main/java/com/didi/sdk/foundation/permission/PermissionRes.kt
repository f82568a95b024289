/*
 * Resolves permission texts from string resources through the business API's context, under
 * several names so each checker keeps its own spelling.
 */
package com.didi.sdk.foundation.permission

import androidx.annotation.StringRes
import com.didi.sdk.business.api.BusinessApi

/** The permission texts' string lookup. */
object PermissionRes {
    @JvmStatic
    fun getString(@StringRes id: Int): String = BusinessApi.getInstance().getContext().getString(id)
}

/** Same lookup, as named by the phone-info checker. */
typealias PermissionResources = PermissionRes

/** Same lookup, as named by the storage checker. */
typealias PermissionStrings = PermissionRes

/** Same lookup, as called by the calendar checker. */
fun permissionString(@StringRes id: Int): String = PermissionRes.getString(id)

/** The calendar permission's description and refusal dialog: its name and the calendar icon. */
object PermissionDialogDefaults {
    // This is a getter, so the title is looked up again on each read and follows the current
    // resources.
    val dialogTitle: String get() = permissionString(R.string.hh_calendar_permission_name)
    val dialogIcon: Int = android.R.drawable.ic_menu_my_calendar
}
