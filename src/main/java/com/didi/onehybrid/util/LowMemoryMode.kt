/*
 * isEnabled asks the ActivityManager of the context held by FusionEngine.
 */
package com.didi.onehybrid.util

import android.app.ActivityManager
import android.content.Context
import com.didi.onehybrid.FusionEngine

/**
 * Whether the device is short of memory (a low-RAM device, or the system reports low memory now):
 * then no web view is pooled ahead and the pool is trimmed on each GC.
 */
object LowMemoryMode {
    @JvmStatic
    fun isEnabled(): Boolean {
        // Before FusionEngine.init has run, or when the service is missing, there is no
        // ActivityManager and the answer is false.
        val am = FusionEngine.getApplication()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // A low-RAM device counts at once; otherwise getMemoryInfo fills info and its lowMemory
        // flag decides.
        if (am.isLowRamDevice) return true
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return info.lowMemory
    }
}
