/*
 * Limits annotated Int parameters, fields and return values to three Bluetooth bond states.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import androidx.annotation.IntDef

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@IntDef(BTBondState.UN_BONDED, BTBondState.BONDED, BTBondState.BONDING)
@MustBeDocumented
annotation class BTBondState {
    companion object {
        const val UN_BONDED = 0
        const val BONDED = 1
        const val BONDING = 2
    }
}
