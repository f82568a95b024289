/*
 * Lazily provides three worker-thread dispatchers named "FLP_V3", "VDR" and "DownEph", each reused
 * from DLocationThreadDispatcherManager or created there on first access. Lookup and creation run
 * under the manager's write lock, so the check and the create form one step. Each dispatcher then
 * gets an error handler that logs the throwable and reports its stack trace as a crash event.
 */
package com.didi.flp.v3

import android.util.Log
import com.didi.flp.v2.monitor.CrashMonitorOmegaUtils
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher

//flp 的线程
val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    val dispatcher: DLocationThreadDispatcher

    // The lock is held across both get and create, so another holder of this lock cannot create
    // the same name in between.
    DLocationThreadDispatcherManager.getLock().writeLock().lock()
    // The safe cast falls through to creation if the name holds a different IThreadDispatcher
    // type.
    dispatcher = try {
        (DLocationThreadDispatcherManager.getDispatcher("FLP_V3") as? DLocationThreadDispatcher)
            ?: (DLocationThreadDispatcherManager.createDispatcher("FLP_V3") as DLocationThreadDispatcher)
    } finally {
        // Unlocking in finally releases the lock even when get, create or the cast throws.
        DLocationThreadDispatcherManager.getLock().writeLock().unlock()
    }
    // The handler is set even when the dispatcher was reused rather than created.
    dispatcher.setErrorHandler { _: Thread, e: Throwable ->
        LogHelper.writeException(e)
        CrashMonitorOmegaUtils.reportCrashEvent(
            "flp_v3_work_thread", Log.getStackTraceString(e)
        )
    }
    dispatcher
}

//VDR 线程
val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    val dispatcher: DLocationThreadDispatcher

    // Same locked get-or-create as above, for the name "VDR".
    DLocationThreadDispatcherManager.getLock().writeLock().lock()
    dispatcher = try {
        (DLocationThreadDispatcherManager.getDispatcher("VDR") as? DLocationThreadDispatcher)
                ?: (DLocationThreadDispatcherManager.createDispatcher("VDR") as DLocationThreadDispatcher)
    } finally {
        DLocationThreadDispatcherManager.getLock().writeLock().unlock()
    }
    // The crash tag "eskf_work_thread" differs from the dispatcher name "VDR".
    dispatcher.setErrorHandler { _: Thread, e: Throwable ->
        LogHelper.writeException(e)
        CrashMonitorOmegaUtils.reportCrashEvent(
            "eskf_work_thread", Log.getStackTraceString(e)
        )
    }
    dispatcher
}

//DownEph 线程
val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    val dispatcher: DLocationThreadDispatcher

    // Same locked get-or-create, for the name "DownEph".
    DLocationThreadDispatcherManager.getLock().writeLock().lock()
    dispatcher = try {
        (DLocationThreadDispatcherManager.getDispatcher("DownEph") as? DLocationThreadDispatcher)
                ?: (DLocationThreadDispatcherManager.createDispatcher("DownEph") as DLocationThreadDispatcher)
    } finally {
        DLocationThreadDispatcherManager.getLock().writeLock().unlock()
    }
    dispatcher.setErrorHandler { _: Thread, e: Throwable ->
        LogHelper.writeException(e)
        CrashMonitorOmegaUtils.reportCrashEvent(
                "DownEph", Log.getStackTraceString(e)
        )
    }
    dispatcher
}
