@file:JvmName("MemoryInfo")

package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import com.peltelin.driver.app.AppInfoHolder

/** Memory this app uses now (its total PSS), in bytes. */
fun getConsumeMem(): Long = Debug.getPss() * 1024L

/** Memory the system has available now, in bytes. */
fun getAvailMem(): Long = systemMemory().availMem

/** The device's total memory, in bytes. */
fun getTotalMem(): Long = systemMemory().totalMem

private fun systemMemory(): ActivityManager.MemoryInfo {
    val info = ActivityManager.MemoryInfo()
    (AppInfoHolder.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
    return info
}
