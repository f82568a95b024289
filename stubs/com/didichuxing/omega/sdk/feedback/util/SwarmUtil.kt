// Stand-in for the Omega analytics SDK's helper that hands out the running Application (SDK not
// served): it asks Android's ActivityThread for it.
package com.didichuxing.omega.sdk.feedback.util

import android.app.Application

object SwarmUtil {
    @JvmStatic
    fun getApplication(): Application? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    } catch (e: ReflectiveOperationException) {
        null
    }
}
