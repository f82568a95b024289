/*
 * Starts the native-library loader once and lets callers wait for a library. init keeps the config
 * and runs the pre-init task. It then uses IO threads to mark already recorded libraries as
 * installed and to run the install task, and any throwable from installing fails every record
 * through SoLoadCoordinator. load only registers the callback there, so it can be called before or
 * after the outcome is known. The internal accessors expose init's state to the dispatcher tasks.
 */
package com.didi.tools.ultron.loader

import android.content.Context
import com.didi.tools.ultron.loader.model.InstallRecord
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry of the native-library loader: [init] attaches the dispatcher, works out which records are
 * installed already and installs the others; [load] hands a library to the caller once it is there.
 */
object SoLoaderHelper {

    class Config(
        val context: Context,
        val records: List<InstallRecord>,
        val reporter: Reporter? = null,
        val controller: Controller? = null,
        /** HEAD target of the fallback downloader for networks the system has not validated. */
        val networkCheckUrl: String? = null
    )

    private const val TAG = "SoLoader"
    private var loaderConfig: Config? = null
    @Volatile private var initialized = false
    private var job: Job = Job()
    @Volatile private var records: List<InstallRecord> = emptyList()

    @Synchronized
    fun init(config: Config) {
        // Later calls return here, so the first config stays in force.
        if (initialized) return
        loaderConfig = config
        LoaderDispatchers.PreInitTask().run()
        job = GlobalScope.launch(Dispatchers.IO) {
            // Records that SoInstaller already knows become state 1; the job is kept so that
            // initJob can hand it out.
            records = config.records.map { if (SoInstaller.isRecorded(it)) it.copy(state = 1) else it }
        }
        initialized = true
        GlobalScope.launch(Dispatchers.IO) {
            try {
                LoaderDispatchers.InstallTask().run()
            } catch (e: Throwable) {
                records.forEach { SoLoadCoordinator.instance.fail(it.libName, e) }
            }
        }
    }

    /** [callback] hears once [libName] is loaded, or why it could not be. */
    fun load(libName: String, callback: LoadCallback) {
        SoLoadCoordinator.instance.await(libName, callback)
    }

    // Accessors in the form the dispatcher tasks call them.
    internal fun logTag(helper: SoLoaderHelper): String = TAG
    internal fun isInitialized(helper: SoLoaderHelper): Boolean = helper.initialized
    internal fun initJob(helper: SoLoaderHelper): Job = helper.job
    internal fun initRecords(helper: SoLoaderHelper): List<InstallRecord> = helper.records
    /**
     * Throws until init has stored a config.
     */
    internal fun config(helper: SoLoaderHelper): Config = helper.loaderConfig!!
    internal fun preInit(helper: SoLoaderHelper) = SoInstaller.init(helper.loaderConfig!!)
}
