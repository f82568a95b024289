/*
 * Getters reach the Application that init sets. Before init, getApplication and both version
 * getters throw IllegalStateException, because they catch only NameNotFoundException.
 */
package com.peltelin.driver.app

import android.app.Application
import android.content.pm.PackageManager

/** The running app and its version, set by the Application at start. */
object AppInfoHolder {
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun getApplication(): Application = app ?: throw IllegalStateException("AppInfoHolder.init has not run")

    /** The app's version code, 0 when the package can't be read. */
    fun getVersionCode(): Long = try {
        packageInfo().longVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    /** The app's version name, "" when the package can't be read. */
    fun getVersionName(): String = try {
        packageInfo().versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /**
     * Asks the package manager for this app's own package, with no flags, on every call; nothing
     * is cached.
     */
    private fun packageInfo() = getApplication().let { it.packageManager.getPackageInfo(it.packageName, 0) }
}
