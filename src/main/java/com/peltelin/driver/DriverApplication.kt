package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.ForegroundMonitor
import com.didi.sdk.business.api.ManagerCallback
import com.didi.sdk.tools.utils.ktx.setupAppContext
import com.didichuxing.afanty.sdk.util.FeedbackDir
import com.didiglobal.teemo.Teemo

/** The app's start: the manifest names this class; onCreate sets the app's parts going. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppSettings.init(this)
        registerActivityLifecycleCallbacks(ManagerCallback.getInstance())
        setupAppContext(this)
        ForegroundMonitor.getInstance().init(this)
        Teemo.init(this)
        FeedbackDir.init(this)
    }
}
