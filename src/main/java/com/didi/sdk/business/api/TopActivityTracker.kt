/*
 * Keeps a weak reference to the most recently created or resumed activity, so the tracker itself
 * never keeps an activity alive. It learns of activities only through these lifecycle callbacks.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/** Follows the app's activities (the Application registers it) so that code can reach the top one. */
class TopActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private var top: WeakReference<Activity>? = null

    fun getTopActivity(): Activity? = top?.get()

    /** The top activity, else the application. */
    fun getContext(): Context? = getTopActivity() ?: AppSettings.context

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        top = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the tracked activity itself is destroyed; destroying an older one
        // leaves the top as it is. The check compares identity, not equals.
        if (top?.get() === activity) top = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val theInstance = TopActivityTracker()

        @JvmStatic
        fun getInstance() = theInstance

        /**
         * get and getInstance return the same object.
         */
        @JvmStatic
        fun get() = theInstance
    }
}
