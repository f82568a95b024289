/*
 * String type identifiers for speech resources, with prefix checks that sort a type into the TTS
 * or assistant family.
 */
package com.didi.speech.res.consts

/**
 * 资源类型
 */
object SpeechResType {
    const val RES_ASSISTANT_WORD = "assistant_word"

    const val RES_ASSISTANT_WAKEUP = "assistant_wakeup"

    const val RES_TTS_MODEL_NEW = "tts_new"

    const val RES_TTS_MODEL_HTS = "tts_hts"

    private const val RES_TTS_MODEL_PREFIX = "tts"
    private const val RES_ASSISTANT_PREFIX = "assistant"

    /**
     * Both checks match on prefix only, so "tts_new" and "tts_hts" pass here, and so does any
     * string beginning with "tts".
     */
    fun isTTSRes(resType: String) = resType.startsWith(RES_TTS_MODEL_PREFIX)
    fun isAssistantRes(resType: String) = resType.startsWith(RES_ASSISTANT_PREFIX)
}
