/*
 * A singleton whose subscribe hands straight to ApolloManager.addListener, so the listener runs
 * once at once and then again on each real change of that toggle.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.ExperimentResult

/** Subscribes to a remote toggle: the listener hears it now and on each change (ApolloManager). */
class ApolloSubscriber private constructor() {
    fun subscribe(name: String, listener: (ExperimentResult?) -> Unit) =
        ApolloManager.getInstance().addListener(name, listener)

    companion object {
        private val theInstance = ApolloSubscriber()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
