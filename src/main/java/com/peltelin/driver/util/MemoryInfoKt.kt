/*
 * Exposes top-level memory readers to Java as MemoryInfo: the heap figure comes from the runtime,
 * and the two system figures come from ActivityManager through the held application.
 */
@file:JvmName("MemoryInfo")

package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import com.peltelin.driver.app.AppInfoHolder

/** Memory this app's Java heap uses now, in bytes. */
fun getConsumeMem(): Long = Runtime.getRuntime().let { it.totalMemory() - it.freeMemory() }

/** Memory the system has available now, in bytes. */
fun getAvailMem(): Long = systemMemory().availMem

/** The device's total memory, in bytes. */
fun getTotalMem(): Long = systemMemory().totalMem

/**
 * Fills a fresh MemoryInfo on every call, so getAvailMem and getTotalMem each query the system
 * separately.
 */
private fun systemMemory(): ActivityManager.MemoryInfo {
    val info = ActivityManager.MemoryInfo()
    (AppInfoHolder.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
    return info
}
