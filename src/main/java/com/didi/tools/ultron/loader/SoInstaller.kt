/*
 * init must run first: it keeps the application context, opens the "ultron_records" preferences
 * and gets WorkManager. install enqueues a unique download work, waits for it on the main thread,
 * unpacks the archive and records the hash in preferences, then tells SoLoadCoordinator of success
 * or failure; the archive is deleted either way. mergeEntry and isRecorded decide whether a record
 * is already installed.
 */
package com.didi.tools.ultron.loader

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.didi.tools.ultron.loader.download.DownloadWorker
import com.didi.tools.ultron.loader.download.FileDownloader
import com.didi.tools.ultron.loader.download.WorkManagerWorkaround
import com.didi.tools.ultron.loader.model.InstallRecord
import com.didi.tools.ultron.loader.util.getFileHashByXxHash
import com.didi.tools.ultron.loader.util.reportDownloadSoInfo
import com.didi.tools.ultron.loader.util.runAutoClose
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads a record's archive through WorkManager, checks its hash, unpacks the libraries of the
 * best supported ABI into files/ultron/<lib>/ and records the install.
 */
internal object SoInstaller {

    const val TAG = "SoInstaller"

    lateinit var workManager: WorkManager

    private lateinit var context: Context
    private lateinit var prefs: SharedPreferences
    private var reporter: Reporter? = null
    private var workaround = false

    fun init(config: SoLoaderHelper.Config) {
        context = config.context.applicationContext
        reporter = config.reporter
        prefs = context.getSharedPreferences("ultron_records", Context.MODE_PRIVATE)
        // getInstance throws IllegalStateException when WorkManager was never initialized, so it
        // is initialized here with a default configuration.
        workManager = try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().build())
            WorkManager.getInstance(context)
        }
        // Only with a network check URL does install also start the workaround download.
        config.networkCheckUrl?.let {
            WorkManagerWorkaround.init(context, workManager, it)
            workaround = true
        }
    }

    fun soFile(libName: String) = File(context.filesDir, "ultron/$libName/lib$libName.so")

    /** The newest record of a group; it counts as installed when an installed one has its hash. */
    fun mergeEntry(entry: Map.Entry<String, List<InstallRecord>>): InstallRecord? {
        val newest = entry.value.lastOrNull() ?: return null
        // For [A(hash h1, state 1), B(h1, state 0)] B is returned with state 1; if B had hash h2
        // it stays as is.
        val done = entry.value.any { it.state == 1 && it.hash == newest.hash }
        return if (done) newest.copy(state = 1) else newest
    }

    /**
     * Needs both the stored hash and the library file, so a deleted file forces a new install.
     */
    fun isRecorded(record: InstallRecord): Boolean =
        prefs.getString(record.libName, null) == record.hash && soFile(record.libName).exists()

    suspend fun install(record: InstallRecord) {
        val start = System.currentTimeMillis()
        val archive = File(context.cacheDir, "ultron/${record.libName}.zip")
        val task = FileDownloader.TaskInfo(record.url, archive.path)
        val workName = "ultron_" + record.groupKey()
        var retries = 0
        try {
            // REPLACE drops unfinished work of the same name, so one group has one download at a
            // time.
            workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, DownloadWorker.request(task))
            if (workaround) WorkManagerWorkaround.downloadIfNeed(listOf(task))
            try {
                // LiveData is observed on the main thread only.
                withContext(Dispatchers.Main) { WorkInfoAwaiter(workName).await() }
            } finally {
                // In finally so a failed wait still counts retries: 3 attempts give 2, and no work
                // info gives 0.
                retries = (workManager.getWorkInfosForUniqueWork(workName).get().firstOrNull()?.runAttemptCount ?: 1) - 1
            }
            // The hash is recorded only after unpacking succeeds.
            unpack(record, archive)
            prefs.edit().putString(record.libName, record.hash).commit()
            reportDownloadSoInfo(reporter, record.libName, System.currentTimeMillis() - start, "success", retries, null)
        } catch (e: Throwable) {
            reportDownloadSoInfo(reporter, record.libName, System.currentTimeMillis() - start, "failure", retries, e)
            SoLoadCoordinator.instance.fail(record.libName, e)
            return
        } finally {
            archive.delete()
        }
        SoLoadCoordinator.instance.complete(listOf(record.copy(state = 1)))
    }

    private fun unpack(record: InstallRecord, archive: File) {
        // An empty record hash skips the check.
        if (record.hash.isNotEmpty() && archive.inputStream().getFileHashByXxHash() != record.hash) {
            throw LibraryLoadException(record.libName, "archive hash mismatch")
        }
        ZipFile(archive).runAutoClose {
            val matcher = SupportedAbiMatcher(Build.SUPPORTED_ABIS)
            val libs = entries().toList().filter { NativeLibFilter.isNativeLibEntry(it) }
                .mapNotNull { entry -> matcher.findAbi(EntryNameMapper.getEntryName(entry))?.let { entry to it } }
            // Chooses by device preference: with [arm64-v8a, armeabi-v7a] and only armeabi-v7a
            // libraries in the archive, armeabi-v7a is used.
            val abi = Build.SUPPORTED_ABIS.firstOrNull { abi -> libs.any { it.second == abi } }
                ?: throw LibraryLoadException(record.libName, "no library for ${Build.SUPPORTED_ABIS.toList()}")
            // The directory is emptied first, so libraries of an older install or another ABI
            // don't remain.
            val dir = soFile(record.libName).parentFile!!.apply { deleteRecursively(); mkdirs() }
            // Files are written by base name, flattening the archive's folders.
            libs.filter { it.second == abi }.forEach { (entry, _) ->
                getInputStream(entry).use { input -> File(dir, File(entry.name).name).outputStream().use { input.copyTo(it) } }
            }
        }
    }
}
