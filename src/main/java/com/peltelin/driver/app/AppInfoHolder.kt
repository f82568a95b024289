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
        val app = getApplication()
        app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }
}
