/*
 * Returns the shared LOC_CHECK dispatcher, creating it only if it is absent, and routes its
 * uncaught thread errors to ThreadErrorLogger.
 */
package com.didichuxing.bigdata.dp.locsdk.check

import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher

object CheckThreadDispatcherProvider {

    /**
     * 获取或创建 LOC_CHECK 线程调度器，并设置异常处理
     */
    fun createDispatcher(): IThreadDispatcher {
        // The write lock makes lookup and creation one step, so two concurrent callers cannot both
        // create the dispatcher.
        DLocationThreadDispatcherManager.getLock().writeLock().lock()
        val dispatcher: DLocationThreadDispatcher = try {
            var found = DLocationThreadDispatcherManager.getDispatcher("LOC_CHECK") as? DLocationThreadDispatcher
            if(null == found) {
                found = DLocationThreadDispatcherManager.createDispatcher("LOC_CHECK") as DLocationThreadDispatcher
            }
            found
        } finally {
            // Released in finally so that a failed cast or creation does not leave the manager
            // locked.
            DLocationThreadDispatcherManager.getLock().writeLock().unlock()
        }
        dispatcher.also {
            // The handler is set after the lock is released, and again on every call.
            it.setErrorHandler { t, e ->
                ThreadErrorLogger.logError(t, e)
            }
        }
        return dispatcher
    }
}
