/*
 * Holds the last online state and a set of listeners. notifyOnlineStateChanged stores the state
 * before calling listeners, so a listener that reads isOnline already sees the new value.
 */
package com.didi.sdk.business.core.carstatus.api

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Fans the driver's online state out to the business listeners. The car-status side that reports
 * each change is not in this tree, so the state stays offline unless notifyOnlineStateChanged is called.
 */
class OnlineStateApi private constructor() {

    /**
     * Copy-on-write set: a listener may add or remove listeners during a notification without
     * disturbing the loop. Adding the same listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<OnlineStateBusinessServiceProvider.OnlineStateListener>()

    @Volatile
    var isOnline = false
        private set

    fun addOnlineStateListener(listener: OnlineStateBusinessServiceProvider.OnlineStateListener) {
        listeners.add(listener)
    }

    fun removeOnlineStateListener(listener: OnlineStateBusinessServiceProvider.OnlineStateListener) {
        listeners.remove(listener)
    }

    fun notifyOnlineStateChanged(online: Boolean) {
        isOnline = online
        // Runs on the caller's thread, even when the state did not change. onServiceStateChanged
        // is never called from here.
        listeners.forEach { it.onOnlineStateChanged(online) }
    }

    companion object {
        private val INSTANCE = OnlineStateApi()

        @JvmStatic
        fun getInstance(): OnlineStateApi = INSTANCE
    }
}
