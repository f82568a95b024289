package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.ExperimentResult

/** Reads a remote toggle by name, with the answer to give when it is unknown. */
class ToggleService private constructor() {
    fun getToggle(name: String, defaultAllow: Boolean): ExperimentResult = Apollo.getToggle(name, defaultAllow)

    companion object {
        private val theInstance = ToggleService()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
