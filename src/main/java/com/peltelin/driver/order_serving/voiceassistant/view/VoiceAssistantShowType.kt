package com.peltelin.driver.order_serving.voiceassistant.view

import androidx.annotation.IntDef

/**
 * Describe to show which type of ui , include three type of mode
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT,
    VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN,
    VoiceAssistantShowType.SHOW_TYPE_ABNORMAL)
/**
 * Source retention means only lint checks callers use one of these three values; nothing enforces
 * it at runtime.
 */
annotation class VoiceAssistantShowType {
    companion object {
        const val SHOW_TYPE_NORMAL_DEFAULT = 0   // default type
        /**
         * The values are not in declaration order: LISTEN is 2 and ABNORMAL is 1. Don't renumber
         * them.
         */
        const val SHOW_TYPE_NORMAL_LISTEN = 2  // listener type
        const val SHOW_TYPE_ABNORMAL = 1   //abnormal type
    }
}
