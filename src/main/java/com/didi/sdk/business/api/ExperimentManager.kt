/*
 * Singleton that hands a named listener to ApolloManager.addListener unchanged and returns what
 * that call returns. The listener may receive null.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.ExperimentResult

/** Follows a remote experiment: the listener hears it now and on each change (ApolloManager). */
class ExperimentManager private constructor() {
    fun registerListener(name: String, listener: (ExperimentResult?) -> Unit) =
        ApolloManager.getInstance().addListener(name, listener)

    companion object {
        private val theInstance = ExperimentManager()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
