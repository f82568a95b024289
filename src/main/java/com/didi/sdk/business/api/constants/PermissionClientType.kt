/*
 * Source-only IntDef annotation restricting annotated Ints to KF (2) or HH (1), the same codes
 * PayTheme uses.
 */
package com.didi.sdk.business.api.constants

import androidx.annotation.IntDef

@IntDef(PermissionClientType.KF, PermissionClientType.HH)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class PermissionClientType {
    companion object {
        const val KF = 2
        const val HH = 1
    }
}
