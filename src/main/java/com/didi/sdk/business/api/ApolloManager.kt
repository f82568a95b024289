/*
 * A singleton over the Apollo SDK. init stores the config, installs a request handler that invokes
 * commonParams and a log delegate, and then starts Apollo with the config's context, base URL and
 * namespace. Plain reads go straight to Apollo.getToggle. The listening methods register an
 * observer through watch, which re-reads the toggle and calls its listener only when the toggle's
 * allow flag, group name or param map has really changed. getInstance and instance return the same
 * object.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.apollo.core.ApolloLogImpl
import com.didi.sdk.foundation.apollo.core.RequestHandlerImpl
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.ExperimentResult
import com.didichuxing.apollo.sdk.ParamExperiment
import com.didichuxing.apollo.sdk.observer.ToggleStateObserver

/**
 * The app's remote toggles, over the remote-config (Apollo) SDK: [init] hands it the client
 * (server, namespace, and the common params added to each fetch) and the log of toggle reads
 * (ApolloLogImpl); toggles are read by name, and
 * listeners hear each change of the toggle they watch.
 */
class ApolloManager private constructor() {
    @Volatile
    var client: ApolloInitConfig? = null
        private set

    fun init(client: ApolloInitConfig) {
        this.client = client
        // The lambda reads commonParams each time it runs, so a config without a provider sends an
        // empty map instead of failing.
        Apollo.setRequestHandler(RequestHandlerImpl { client.commonParams?.invoke() ?: emptyMap() })
        Apollo.setLogDelegate(ApolloLogImpl())
        Apollo.init(client.context, client.baseUrl, client.namespace)
    }

    /** Drops the toggles held for the previous user. */
    fun reset() = Apollo.reset()

    fun getToggle(name: String, defaultAllow: Boolean = false): ExperimentResult = Apollo.getToggle(name, defaultAllow)

    /** The toggle (its experiment and params) now. */
    fun get(name: String): ExperimentResult = Apollo.getToggle(name)

    /** The toggle now; [listener] hears each later change of it. */
    fun getToggle(name: String, listener: (ExperimentResult) -> Unit): ExperimentResult {
        // Unlike addListener, the current result is returned to the caller and not passed to the
        // listener.
        val now = Apollo.getToggle(name)
        watch(name, now, false, listener)
        return now
    }

    /** [listener] hears the switch now and on each change; an unknown switch is [defaultAllow]. */
    fun observeSwitch(name: String, defaultAllow: Boolean, listener: (ExperimentResult?) -> Unit) {
        // The same defaultAllow is used for this first read and for every re-read in watch, so an
        // unknown switch stays at the same default throughout.
        val now = Apollo.getToggle(name, defaultAllow)
        listener(now)
        watch(name, now, defaultAllow, listener)
    }

    /** [listener] hears the toggle now and on each change. */
    fun addListener(name: String, listener: (ExperimentResult?) -> Unit) {
        val now = Apollo.getToggle(name)
        listener(now)
        watch(name, now, false, listener)
    }

    private fun watch(name: String, now: ExperimentResult, defaultAllow: Boolean, listener: (ExperimentResult) -> Unit) {
        // last starts from the state already delivered or returned, so an observer call with no
        // real change stays silent.
        var last = stateOf(now)
        Apollo.addToggleStateListener(object : ToggleStateObserver {
            override fun onStateChanged() {
                val result = Apollo.getToggle(name, defaultAllow)
                val state = stateOf(result)
                // The observer fires for changes to any toggle, and comparing snapshots filters
                // those out; for example, allow true in group A changing to true in group B calls
                // the listener, while a repeat of A does not.
                if (state != last) {
                    last = state
                    listener(result)
                }
            }
        })
    }

    /**
     * List equality compares element by element, so results with the same allow flag, group name
     * and param map count as one state; a non-ParamExperiment contributes null in place of the
     * map.
     */
    private fun stateOf(r: ExperimentResult): List<Any?> =
        listOf(r.allow(), r.experiment.groupName, (r.experiment as? ParamExperiment)?.mParamMap)

    companion object {
        private val theInstance = ApolloManager()

        @JvmStatic
        fun getInstance() = theInstance

        @JvmStatic
        fun instance() = theInstance
    }
}
