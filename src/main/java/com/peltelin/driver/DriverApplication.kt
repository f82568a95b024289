package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.ForegroundMonitor
import com.didi.sdk.business.api.ManagerCallback
import com.didi.sdk.business.api.SecurityReportApi
import com.didi.sdk.business.api.SecurityReportConfig
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi
import com.didi.sdk.tools.utils.ktx.setupAppContext
import com.didichuxing.foundation.spi.ServiceLoader

/** The app's start: the manifest names this class; onCreate sets the app's parts going. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppSettings.init(this)
        registerActivityLifecycleCallbacks(ManagerCallback.getInstance())
        setupAppContext(this)
        ForegroundMonitor.getInstance().init(this)
        ServiceLoader.load(SecurityReportApi::class.java).get()?.init(SecurityReportConfig(this, true))
        AssistantWindowApi.getInstance().refresh()
    }
}
