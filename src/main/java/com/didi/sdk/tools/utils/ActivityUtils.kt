/*
 * Answers two activity questions: whether it can still be used for UI, and, through the shared
 * keyguardChecker, whether the device screen is locked.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context

object ActivityUtils {

    @JvmField
    val keyguardChecker = KeyguardChecker()

    /**
     * An activity that is null, finishing or destroyed can no longer show windows or dialogs.
     */
    @JvmStatic
    fun isIllegal(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * Gives the same answer as isIllegal.
     */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = isIllegal(activity)

    class KeyguardChecker {
        fun isScreenLocked(context: Context): Boolean {
            val km = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            // A missing keyguard service counts as unlocked.
            return km?.isKeyguardLocked == true
        }
    }
}
