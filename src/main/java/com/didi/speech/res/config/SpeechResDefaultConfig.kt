/*
 * Holds a settable fallback JSON string that SpeechResConfig.getDownloadResList uses for the
 * resource list.
 */
package com.didi.speech.res.config

object SpeechResDefaultConfig {

    private val DEFAULT_RES_LIST = ""

    var defaultResListConfig = DEFAULT_RES_LIST
}
