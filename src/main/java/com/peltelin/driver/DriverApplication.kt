package com.peltelin.driver

import android.app.Application

/** The app's start: the manifest names this class; onCreate sets the app's parts going. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
