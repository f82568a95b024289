/*
 * Singleton that adapts ApolloManager's listener: null results are dropped, and only the
 * Experiment inside a result reaches the caller.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Experiment

/** Reads a remote experiment: the listener gets it now and again on each change. */
class ExperimentService private constructor() {
    fun getExperiment(name: String, listener: (Experiment) -> Unit) =
        ApolloManager.getInstance().addListener(name) { result -> result?.let { listener(it.experiment) } }

    companion object {
        private val theInstance = ExperimentService()

        @JvmStatic
        fun get() = theInstance
    }
}
