/*
 * Starts the hybrid web engine with the application, then asks the web view pool to prepare a web
 * view ahead of use. The two nested service classes add no members of their own.
 */
package com.peltelin.driver.app.third.hybrid

import android.app.Application
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.android.webpool.FusionWebViewPool
import com.didi.sdk.business.api.WebServiceInitConfig

/** Sets the hybrid (web) engine going: its app, and a web view warmed up in the pool at idle time. */
object HybridInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // The engine gets the application before the pool is asked for a web view.
        FusionEngine.init(app)
        FusionWebViewPool.preInitWebView(true)
    }

    class BizModeSettingService : WebServiceInitConfig.ModeSettingService

    class BizOnlineService : WebServiceInitConfig.OnlineService
}
