/*
 * Source-only IntDef annotation making lint accept just 2 or 1 where a pay theme Int is annotated.
 */
package com.didi.sdk.business.api.constants

import androidx.annotation.IntDef

@IntDef(PayTheme.KF, PayTheme.HH)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class PayTheme {
    companion object {
        const val KF = 2
        const val HH = 1
    }
}
