package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.ExperimentResult

/** Reads a remote toggle by name (off when unknown). */
class ToggleManager private constructor() {
    fun getToggle(name: String): ExperimentResult = Apollo.getToggle(name)

    companion object {
        private val theInstance = ToggleManager()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
