/*
 * Limits annotated Ints to the two collection kinds, Bluetooth or Wi-Fi. These start at 1, so 0 is
 * not a valid kind.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import androidx.annotation.IntDef

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@IntDef(CollectType.BLUETOOTH, CollectType.WIFI)
@MustBeDocumented
annotation class CollectType {
    companion object {
        const val BLUETOOTH = 1
        const val WIFI = 2
    }
}
