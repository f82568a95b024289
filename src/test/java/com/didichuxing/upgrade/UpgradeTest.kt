/*
 * Checks the upgrade notifications and the abnormal-state reporting. Once app info and a text
 * provider are set, the notifier shows a progress notification on its own channel, updates and
 * then cancels it. It then shows an install notification whose tap opens the downloaded APK
 * through a file-provider URI. The reporter test reads the last two tracked upgrade-abnormal
 * events and checks their attributes.
 */
package com.didichuxing.upgrade

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.upgrade.config.UpgradeNotifyConfig
import com.didichuxing.upgrade.model.UpgradeTaskInfo
import com.didichuxing.upgrade.notify.UpgradeNotifier
import com.didichuxing.upgrade.track.AbnormalDataReporter
import com.didichuxing.upgrade.util.UpgradeAppInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    @Test
    fun progressThenInstallNotificationOpensTheApkThroughTheFileProvider() {
        val context = RuntimeEnvironment.getApplication()
        // The shadow manager exposes posted notifications by id for the checks below.
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notifier = UpgradeNotifier.getInstance()
        notifier.showProgressNotification(context)
        assertEquals(0, manager.size())   // nothing to show without the host's texts

        // App info and the text provider are both set before the notifier is asked again.
        UpgradeAppInfo.init(context)
        UpgradeNotifyConfig.textProvider = object : UpgradeNotifyConfig.TextProvider {
            override fun getSmallIcon() = android.R.drawable.stat_sys_download
            override fun getTicker() = "Updating"
            override fun getTitle() = "New version"
            override fun getContentText() = "Downloading"
        }
        notifier.showProgressNotification(context)
        notifier.updateProgress(context, 40)
        val progress = manager.getNotification(132)
        // android.progress is the standard extras key for a notification's progress value.
        assertEquals(40, progress.extras.getInt("android.progress"))
        assertEquals("Upgrade", progress.channelId)
        notifier.cancelProgressNotification(context)
        // Cancelling removes the progress notification entirely.
        assertNull(manager.getNotification(132))

        // The APK sits under cache/upgrade, and the content URI below mirrors that path under the
        // provider's cache root.
        val apk = File(context.cacheDir, "upgrade/new.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        notifier.showInstallNotification(context, apk.path)
        val install = manager.getNotification(133)
        assertEquals("Upgrade_Install", install.channelId)
        assertEquals("Peltelin Driver download completed", install.extras.getCharSequence("android.title").toString())
        // savedIntent is the Intent wrapped by the notification's PendingIntent.
        val intent = shadowOf(install.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The installer receives a content URI from the file provider, not a raw file path.
        assertEquals("content://com.peltelin.driver.mas.upgrade.fileProvider/cache/upgrade/new.apk", intent.data.toString())
    }

    @Test
    fun abnormalStatesAreTrackedThroughOmegaFoundAtRunTime() {
        AbnormalDataReporter.reportAbnormal(UpgradeTaskInfo().apply { taskId = "t1"; updateType = 2; versionId = "v9" }, "no_apk")
        AbnormalDataReporter.reportSwitchAbnormal()
        // The tracked-event log keeps events from other tests, so only the last two matching ones
        // are taken.
        val events = OmegaSDK.trackedEvents().filter { it.name == "tech_upgrade_abnormal_data" }.takeLast(2).map { it.attrs }
        assertEquals(mapOf("api_type" to "v2", "exceptional_key" to "no_apk", "sdk_version" to "2.2.42-androidx",
            "task_id" to "t1", "update_type" to 2, "version_id" to "v9"), events[0])
        // The switch report carries only api_type, a fixed key and the SDK version, without task
        // fields.
        assertEquals(mapOf("api_type" to "switch", "exceptional_key" to "update", "sdk_version" to "2.2.42-androidx"), events[1])
    }
}
