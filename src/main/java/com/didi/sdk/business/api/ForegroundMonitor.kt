/*
 * Counts started activities through lifecycle callbacks registered on the Application. The first
 * start and the last stop are the only foreground changes it reports. Listeners are kept sorted by
 * priority and told first, then ForegroundRegistry broadcasts the matching ForegroundState
 * constant. No change is seen until init has been called with the Application.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches whether any of the app's activities is started. When the app enters or leaves the
 * foreground it tells its listeners (lowest priority number first) and the ForegroundRegistry
 * callbacks.
 */
class ForegroundMonitor private constructor() : Application.ActivityLifecycleCallbacks {

    private class Entry(val priority: Int, val listener: AppStateObserver.ForegroundListener)

    private val listeners = mutableListOf<Entry>()
    private var startedCount = 0

    fun init(app: Application) {
        // Unregistering first makes repeated init calls harmless: the callbacks stay registered
        // once, so no start is counted twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    @Synchronized
    fun addListener(priority: Int, listener: AppStateObserver.ForegroundListener) {
        // A listener already present, compared by identity, is ignored even if it comes with a new
        // priority.
        if (listeners.any { it.listener === listener }) return
        listeners.add(Entry(priority, listener))
        // sortBy is stable, so listeners with equal priority keep the order in which they were
        // added.
        listeners.sortBy { it.priority }
    }

    @Synchronized
    fun removeListener(listener: AppStateObserver.ForegroundListener) {
        listeners.removeAll { it.listener === listener }
    }

    private fun notifyForeground(foreground: Boolean) {
        // The copy is taken under the lock and the calls are made outside it. A listener may
        // therefore add or remove listeners during its callback without deadlock or a concurrent
        // modification error.
        val snapshot = synchronized(this) { listeners.map { it.listener } }
        snapshot.forEach { it.onVisibilityChanged(foreground) }
        ForegroundRegistry.getInstance().dispatch(if (foreground) ForegroundState.FOREGROUND else ForegroundState.BACKGROUND)
    }

    override fun onActivityStarted(activity: Activity) {
        // Example: A starts (count 0 to 1, foreground), B starts (1 to 2, no event), A stops (2 to
        // 1), B stops (1 to 0, background). Moving from one activity to the next stays foreground
        // throughout.
        if (startedCount++ == 0) notifyForeground(true)
    }

    override fun onActivityStopped(activity: Activity) {
        // The > 0 check keeps the count from going below zero when a stop arrives without a
        // counted start, as for an activity started before init.
        if (startedCount > 0 && --startedCount == 0) notifyForeground(false)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val INSTANCE = ForegroundMonitor()

        @JvmStatic
        fun getInstance(): ForegroundMonitor = INSTANCE
    }
}
