/*
 * Builds a plain-text crash report: one labelled line each for package, version, device and
 * Android release with SDK level, followed by the full stack trace.
 */
package com.peltelin.driver.util

import android.content.Context
import android.os.Build
import android.util.Log

object CrashMessageUtil {
    /** A crash write-up: app package and version, device, Android version and the stack trace. */
    @JvmStatic
    fun createCrashMessage(context: Context, t: Throwable): String {
        // Any failure reading the package info leaves the version null; buildString then appends
        // the text "null" instead of aborting the report.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return buildString {
            append("package: ").append(context.packageName).append('\n')
            append("version: ").append(version).append('\n')
            append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
            append("android: ").append(Build.VERSION.RELEASE).append(" (sdk ").append(Build.VERSION.SDK_INT).append(")\n")
            append(Log.getStackTraceString(t))
        }
    }
}
