/*
 * Tracks each native library from install to load and delivers the outcome to whoever waits for
 * it. attach stores the config and start creates the IO scope; both must run before prepare, which
 * filters records through the controller and hands the rest to InstallRecordGrouper on that scope.
 * complete loads each installed library, and finish records each outcome. await either answers at
 * once from that record or queues the callback until finish runs. results and waiting are read and
 * written only under the instance's lock, and callbacks run outside it.
 */
package com.didi.tools.ultron.loader

import com.didi.tools.ultron.loader.model.InstallRecord
import com.didi.tools.ultron.loader.util.reportLoadFailure
import com.didi.tools.ultron.loader.util.reportLoadStart
import com.didi.tools.ultron.loader.util.reportLoadSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

/**
 * The loader's listener: pending records are installed, installed ones are loaded, and the
 * callbacks waiting for a library hear the outcome.
 */
internal class SoLoadCoordinator private constructor() {

    private var config: SoLoaderHelper.Config? = null
    private var scope: CoroutineScope? = null
    /**
     * A key that is present means the outcome is known: a null value means the library loaded, and
     * a non-null value is the failure.
     */
    private val results = HashMap<String, Throwable?>()
    private val waiting = HashMap<String, MutableList<LoadCallback>>()

    fun attach(config: SoLoaderHelper.Config) {
        this.config = config
    }

    fun start() {
        if (scope == null) scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /** Installs the pending records the host's controller allows. */
    fun prepare(records: List<InstallRecord>) {
        // Only an explicit false drops a record; a missing config, a missing controller or a true
        // answer all keep it.
        val allowed = records.filter { config?.controller?.controlAllowed(it.libName) != false }
        with(InstallRecordGrouper(allowed)) { scope!!.invokeSuspend() }
    }

    /** Loads each installed library and tells whoever waits for it. */
    fun complete(records: List<InstallRecord>) {
        val reporter = config?.reporter
        for (record in records) {
            val start = System.currentTimeMillis()
            reportLoadStart(reporter, record.libName, start)
            // Catching Throwable also covers the UnsatisfiedLinkError that System.load throws, so
            // one bad library does not stop the rest of the list from loading.
            val error = try {
                System.load(SoInstaller.soFile(record.libName).path)
                reportLoadSuccess(reporter, record.libName, start, start)
                null
            } catch (t: Throwable) {
                LibraryLoadException(record.libName, t.message ?: t.toString()).also {
                    reportLoadFailure(reporter, record.libName, it, start)
                }
            }
            finish(record.libName, error)
        }
    }

    fun fail(libName: String, throwable: Throwable) = finish(libName, throwable)

    fun await(libName: String, callback: LoadCallback) {
        val known = synchronized(this) {
            // Wrapping the result in a list tells a known success (a list holding null) apart from
            // an outcome not yet known (a null list).
            if (results.containsKey(libName)) listOf(results[libName])
            else null.also { waiting.getOrPut(libName) { mutableListOf() } += callback }
        }
        known?.let { dispatch(callback, it[0]) }
    }

    private fun finish(libName: String, error: Throwable?) {
        val callbacks = synchronized(this) {
            results[libName] = error
            waiting.remove(libName)
        }
        callbacks?.forEach { dispatch(it, error) }
    }

    private fun dispatch(callback: LoadCallback, error: Throwable?) {
        if (error == null) LoaderDispatchers.CallbackSuccessTask(callback).run()
        else LoaderDispatchers.CallbackFailureTask(callback, error).run()
    }

    companion object {
        val instance = SoLoadCoordinator()
    }
}
