/*
 * Names the toggle keys for the passenger-cancel and strived card texts, plus the title, subtitle
 * and tts parameter keys read from each toggle.
 */
package com.didi.sdk.business.core.broadorder.view.util

class BroadOrderViewApollos {

    companion object {

        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"
        /**
         * Both toggles use identical parameter strings, so these constants equal their
         * passenger-cancel counterparts.
         */
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"

        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"
    }

}
