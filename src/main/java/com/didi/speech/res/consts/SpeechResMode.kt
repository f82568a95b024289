/*
 * Integer mode constants for speech resources, numbered from zero.
 */
package com.didi.speech.res.consts

object SpeechResMode {
    const val MODE_DEFAULT = 0

    const val MODE_LAUNCH = 1

    const val MODE_LAZY = 2
}
