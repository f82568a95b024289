/*
 * Limits annotated Ints to a permission grant result: denied, granted, or UNKNOWN as a third
 * value.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import androidx.annotation.IntDef

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@IntDef(GrantStatus.DENIED, GrantStatus.GRANTED, GrantStatus.UNKNOWN)
@MustBeDocumented
annotation class GrantStatus {
    companion object {
        const val DENIED = 0
        const val GRANTED = 1
        const val UNKNOWN = 2
    }
}
