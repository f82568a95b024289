/*
 * Builds the app's services once, in a fixed order, inside onCreate, which Android runs on the
 * main thread before any activity starts. Later steps read what earlier ones set up, so the order
 * carries meaning. Optional services found through ServiceLoader are skipped when none is bound,
 * and push receivers, a memory-monitor toggle listener and the push config are all wired before
 * push starts.
 */
package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.ForegroundMonitor
import com.didi.sdk.business.api.TopActivityTracker
import com.didi.sdk.business.api.messaging.MessageService
import com.didi.sdk.business.api.messaging.PushConfig
import com.didi.sdk.business.api.messaging.PushMessageCenter
import com.didi.sdk.business.api.PushServiceProvider
import com.didi.sdk.business.api.SecurityReportApi
import com.didi.sdk.business.api.SecurityReportConfig
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didi.sdk.foundation.push.didi.PushCenter
import com.didi.sdk.tools.utils.ktx.setupAppContext
import com.didichuxing.foundation.spi.ServiceLoader
import com.didi.sdk.the_one_executors.config.ConfigManager
import com.didiglobal.verify.VerifyHelper
import com.didi.sdk.util.SystemUtil
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.peltelin.driver.app.AppInfoHolder
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver
import com.peltelin.driver.app.third.drn.DrnBundleInitHelper
import com.peltelin.driver.app.third.hybrid.HybridInitHelper
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.drn.DRNInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.order_serving.push.CommonDialogDmcMsgReceiver
import com.peltelin.driver.order_serving.push.ServingNoLocationDmcMsgReceiver
import com.peltelin.driver.util.MemoryDetectManager
import com.didi.speech.res.SpeechResManager
import com.didi.tools.performance.safety.SafetyMode
import com.didichuxing.afanty.sdk.util.FeedbackDir
import com.didiglobal.teemo.Teemo

/** The app's start: the manifest names this class; onCreate sets the app's parts going. */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs first because later steps read settings through AppSettings.get: the bundle server
        // URL, product_id, push_host and the audio upload URL.
        AppSettings.init(this)
        // Must precede DrnBundleInitHelper.init, which reads the version name through
        // AppInfoHolder; that read and DriverAppInfo.getContext throw IllegalStateException before
        // this runs.
        AppInfoHolder.init(this)
        setupAppContext(this)
        // Registered before any activity exists, so every activity's lifecycle reaches
        // TopActivityTracker, which DriverAppInfo reads the top activity from.
        registerActivityLifecycleCallbacks(TopActivityTracker.getInstance())
        LogInitHelper.init(this)
        ApolloInitHelper.init(this)
        ConfigManager.saveConfig2Sp(this)
        ToastInitHelper.init(this)
        ConfigInitHelper.init(this)
        LocationInitHelper.init(this)
        MapInitHelper.init(this)
        PrismInitHelper.init(this)
        UpgradeInitHelper.init(this)
        DRNInitHelper.init(this)
        DriverDRNApollo.init()
        // Needs AppSettings and AppInfoHolder from above; it reads the bundle URL, product_id and
        // the version name at this point.
        DrnBundleInitHelper.init(this)
        HybridInitHelper.init(this)
        // When no recording service is bound, this only logs and returns.
        AudioRecorderInitHelper.init(this)
        // Each receiver is registered once with the shared receiver, before PushCenter.start
        // below.
        listOf(OrderServingRecordDmcMsgReceiver(), CommonDialogDmcMsgReceiver(), ServingNoLocationDmcMsgReceiver())
            .forEach { PushMessageCenter.getReceiver().register(it) }
        // The memory monitor runs while its toggle is open: started when the toggle is (or turns) on.
        ApolloManager.getInstance().addListener("hhdriver_memory_detect_toggle") { if (it?.isOpen == true) MemoryDetectManager.startMemoryMonitor() }
        ForegroundMonitor.getInstance().init(this)
        // When get() yields null, the safe call skips the init.
        ServiceLoader.load(SecurityReportApi::class.java).get()?.init(SecurityReportConfig(this, true))
        AssistantWindowApi.getInstance().refresh()
        PushServiceProvider.registerAll()
        VerifyHelper.init(this)
        SystemUtil.init(this)
        DAppContextCache.setApplicationContext(this)
        PushCenter.init(this)
        // The push setup the push code reads back through PushMessageCenter.getPushHost().
        ServiceLoader.load(MessageService::class.java).get()?.setState(PushConfig.build {
            app(this@DriverApplication)
            // push_host comes from the settings loaded by AppSettings.init above.
            pushHost(AppSettings.get("push_host"))
            needHandleKickOffError(true)
        })
        // Push starts only after PushCenter.init and the config has been set just above.
        PushCenter.start()
        SafetyMode.getInstance().initialize(this)
        Teemo.init(this)
        SpeechResManager.instance.init(this)
        FeedbackDir.init(this)
    }
}
