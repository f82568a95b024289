/*
 * IntDef annotation letting lint restrict annotated parameters, fields and return values to the
 * three codes in its companion.
 */
package com.didi.sdk.business.api.constants

import androidx.annotation.IntDef

@IntDef(ClientType.CLIENT_TYPE_HXZ, ClientType.CLIENT_TYPE_HH, ClientType.CLIENT_TYPE_KQ)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ClientType {


    companion object {

        const val CLIENT_TYPE_HXZ = 1

        /**
         * Zero belongs to HH, not HXZ.
         */
        const val CLIENT_TYPE_HH = 0

        const val CLIENT_TYPE_KQ = 2
    }

}
