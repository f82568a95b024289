/*
 * Builds two shared worker dispatchers, named "Log" and "Ordinary", lazily on first access. Each
 * is fetched from or created by DLocationThreadDispatcherManager while its write lock is held.
 * Each then gets an error handler that writes thrown exceptions through LogHelper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    // The write lock keeps this lookup and creation from interleaving with other holders of the
    // same lock.
    DLocationThreadDispatcherManager.getLock().writeLock().lock()
    // Reuse an existing dispatcher of the right type, otherwise create one
    val result = try {
        (DLocationThreadDispatcherManager.getDispatcher("Log") as? DLocationThreadDispatcher)
            ?: DLocationThreadDispatcherManager.createDispatcher("Log") as DLocationThreadDispatcher
    } finally {
        // The unlock sits in finally, so a failed cast or creation still releases the lock.
        DLocationThreadDispatcherManager.getLock().writeLock().unlock()
    }

    result.apply {
        this.setErrorHandler { _, e ->
            LogHelper.writeException(e)
        }
    }
}

val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    DLocationThreadDispatcherManager.getLock().writeLock().lock()
    // Reuse an existing dispatcher of the right type, otherwise create one
    val result = try {
        (DLocationThreadDispatcherManager.getDispatcher("Ordinary") as? DLocationThreadDispatcher)
            ?: DLocationThreadDispatcherManager.createDispatcher("Ordinary") as DLocationThreadDispatcher
    } finally {
        DLocationThreadDispatcherManager.getLock().writeLock().unlock()
    }

    result.apply {
        this.setErrorHandler { _, e ->
            LogHelper.writeException(e)
        }
    }
}
