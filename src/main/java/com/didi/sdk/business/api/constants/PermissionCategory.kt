/*
 * Source-only IntDef annotation making lint check that an annotated Int is one of five permission
 * category codes, 1 through 5.
 */
package com.didi.sdk.business.api.constants

import androidx.annotation.IntDef

@IntDef(
        PermissionCategory.CALENDAR,
        PermissionCategory.CAMERA,
        PermissionCategory.PHONE_INFO,
        PermissionCategory.LOCATION,
        PermissionCategory.SDCARD
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class PermissionCategory {
    companion object {
        const val CALENDAR = 1
        const val CAMERA = 2
        /**
         * PHONE_INFO is 4 and LOCATION is 3, so the codes do not follow listing order.
         */
        const val PHONE_INFO = 4
        const val LOCATION = 3
        const val SDCARD = 5
    }
}
