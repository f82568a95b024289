/*
 * Works around WorkManager when the network is connected but the system has not marked it
 * validated. On each state change from NetworkStateTracker, it probes a check URL with a HEAD
 * request. If that probe connects, it starts one endless coroutine that downloads queued tasks
 * through FileDownloader. downloadIfNeed feeds that queue, and tasks that fail collect in
 * failedTasks for a retry on a later connected state whose probe succeeds. init sets the lateinit
 * fields and registers the listener, so no state change reaches this object before init.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import android.os.Build
import androidx.work.WorkManager
import com.logkit.api.impl.Logger
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

/** 网络可用但未被系统 validated 时，绕过 WorkManager 自行下载任务的方案。 */
internal object WorkManagerWorkaround : NetworkStateTracker.StateListener<NetworkStateTracker.NetworkState> {

    private lateinit var workManager: WorkManager

    private lateinit var networkCheckUrl: String

    /**
     * Only ever set to true, so once the workaround is on, later successful rechecks do not call
     * startWorkaroundDownload again.
     */
    private var useWorkaround = false

    /**
     * Unlimited capacity means send in downloadIfNeed never suspends; tasks wait here until the
     * drain loop has been started.
     */
    private val pendingTaskQueue = Channel<FileDownloader.TaskInfo>(capacity = Channel.UNLIMITED)

    /**
     * Synchronized because download coroutines add to it while retryFailedTasks copies and clears
     * it.
     */
    private val failedTasks = Collections.synchronizedList(mutableListOf<FileDownloader.TaskInfo>())

    private val TAG = Logger.createTag("WorkManagerWorkaround")

    internal fun init(context: Context, workManager: WorkManager, networkCheckUrl: String) {
        this.workManager = workManager
        this.networkCheckUrl = networkCheckUrl
        // If building the tracker throws, the error is swallowed and no state changes arrive, so
        // queued tasks are neither drained nor retried.
        try {
            val networkStateTracker = NetworkStateTracker(context)
            networkStateTracker.addListener(this)
        } catch (e: Exception) {
        }
    }

    override fun onStateChanged(state: NetworkStateTracker.NetworkState?) {
        if (state == null) return
        GlobalScope.launch {
            // Android 6.0 及以上，网络可用但未 validated 时重新检测一次网络。
            val network = state.isConnected()
            val networkValidated = state.isValidated()
            // For example, connected=true, validated=false on API 23+ with a reachable check URL
            // turns the workaround on.
            if (network && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !networkValidated) {
                val result = recheckNetworkValidated()
                if (result && !useWorkaround) {
                    useWorkaround = true
                    startWorkaroundDownload() // 如果重新检查validated=true，自行下载。
                }
            }
            // The retry path does not depend on useWorkaround: any connected state with failed
            // tasks triggers its own probe.
            if (!state.isConnected()) return@launch
            if (failedTasks.isEmpty()) return@launch
            val recheckResult = recheckNetworkValidated()
            if (recheckResult) {
                retryFailedTasks() // 重试下载失败的任务
            }
        }
    }

    /** 重新下载任务 */
    private fun retryFailedTasks() = GlobalScope.launch {
        Logger.getInstance().log(TAG, "Retry failed tasks")
        // Copy then clear, so tasks that fail again during this pass are re-added for the next
        // retry instead of being wiped.
        val retryTasks = failedTasks.toMutableList()
        failedTasks.clear()
        retryTasks.forEach { task ->
            withContext(Dispatchers.IO) {
                FileDownloader.download(task).onFailure {
                    failedTasks.add(task)
                }
            }
        }
    }

    /** 使用workaround进行下载 */
    private fun startWorkaroundDownload() = GlobalScope.launch {
        Logger.getInstance().log(TAG, "Start workaround download")
        while (true) {
            // receive suspends while the queue is empty, so the loop waits for more tasks rather
            // than ending.
            val task = pendingTaskQueue.receive()
            withContext(Dispatchers.IO) {
                FileDownloader.download(task).onFailure {
                    failedTasks.add(task)
                }
            }
        }
    }

    /**
     * 下载文件（入队中，任务失败会重试）
     */
    fun downloadIfNeed(tasks: List<FileDownloader.TaskInfo>): Job = GlobalScope.launch {
        tasks.forEach { pendingTaskQueue.send(it) }
    }

    /**
     * The network counts as usable when connect() returns without throwing; the HTTP status is
     * never read, and the 15 s timeouts bound each probe.
     */
    private suspend fun recheckNetworkValidated(): Boolean = withContext(Dispatchers.IO) {
        try {
            val connection = URL(networkCheckUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.requestMethod = "HEAD"
            connection.connect()
            Logger.getInstance().log(TAG, "Recheck network state validated=true")
            true
        } catch (e: Exception) {
            Logger.getInstance().log(TAG, "Recheck network state validated=false")
            false
        }
    }
}
