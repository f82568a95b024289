/*
 * Singleton set of ForegroundState listeners; dispatch calls each one with the state given.
 * ForegroundMonitor dispatches after telling its own listeners.
 */
package com.didi.sdk.business.api

import java.util.concurrent.CopyOnWriteArraySet

/** Callbacks told FOREGROUND or BACKGROUND each time the app changes between them. */
class ForegroundRegistry private constructor() {

    /**
     * Copy-on-write, so a callback may remove itself during dispatch while the loop still sees the
     * set as it was when the loop began. The same callback added twice is held once.
     */
    private val callbacks = CopyOnWriteArraySet<ForegroundState.Listener>()

    fun addCallback(callback: ForegroundState.Listener) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ForegroundState.Listener) {
        callbacks.remove(callback)
    }

    fun dispatch(state: Int) {
        callbacks.forEach { it.onForegroundStateChanged(state) }
    }

    companion object {
        private val INSTANCE = ForegroundRegistry()

        @JvmStatic
        fun getInstance(): ForegroundRegistry = INSTANCE
    }
}
