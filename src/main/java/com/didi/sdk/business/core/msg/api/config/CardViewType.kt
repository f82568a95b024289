/*
 * Annotation kept at runtime whose companion defines four distinct integer codes, 0 to 3, naming
 * card holder types.
 */
package com.didi.sdk.business.core.msg.api.config

@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {

    companion object {
        const val HOLDER_TYPE_PIC = 0
        const val HOLDER_TYPE_BROADCAST = 1
        const val HOLDER_TYPE_TEXT = 2
        const val HOLDER_TYPE_SERVICE_NOTICE = 3
    }

}
