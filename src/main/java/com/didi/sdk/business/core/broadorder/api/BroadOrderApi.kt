/*
 * A process-wide singleton holding one StriveRecorder. Each record call writes a line through
 * ErrorReporter under the StriveRecorder tag, and a null info is written as the text null.
 */
package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.api.ErrorReporter

/** Broadcast-order module API: the recorder of strive attempts. */
class BroadOrderApi private constructor() {

    /** Writes each strive attempt's info to the log, so a strive can be traced afterwards. */
    class StriveRecorder {
        fun record(striveInfo: String?) {
            ErrorReporter.getInstance().log("StriveRecorder", "strive: $striveInfo")
        }
    }

    private val striveRecorder = StriveRecorder()

    fun getStriveRecorder(): StriveRecorder = striveRecorder

    companion object {
        private val INSTANCE = BroadOrderApi()

        @JvmStatic
        fun getInstance(): BroadOrderApi = INSTANCE
    }
}
