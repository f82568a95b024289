/*
 * Keeps one process-wide map of named thread dispatchers behind a single read-write lock. Lookups
 * take the read lock, while creating, get-or-create and shutdown take the write lock.
 * getOrCreateDispatcher calls the other methods while already holding the write lock, which works
 * because a reentrant write holder may take the read or write lock again. stopAllDispatchers stops
 * every dispatcher before it empties the map.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

object DLocationThreadDispatcherManager {
    private val lock = ReentrantReadWriteLock()
    private val dispatchers = mutableMapOf<String, IThreadDispatcher>()

    /**
     * Public because the public inline getOrCreateDispatcher is expanded at call sites, and an
     * inline function's body cannot reach the private lock directly.
     */
    fun getLock(): ReentrantReadWriteLock = lock
    fun getDispatcher(name: String): IThreadDispatcher? {
        return lock.read {
            dispatchers[name]
        }
    }

    fun createDispatcher(name: String): IThreadDispatcher {
        return lock.write {
            NamedThreadDispatcher(name).also {
                // Every call builds a new dispatcher and overwrites any entry with the same name.
                dispatchers[name] = it
            }
        }
    }

    // An existing dispatcher of another type is replaced by a new one.
    inline fun <reified T : IThreadDispatcher> getOrCreateDispatcher(name: String): T {
        return getLock().write {
            getDispatcher(name) as? T ?: createDispatcher(name) as T
        }
    }

    fun stopAllDispatchers() {
        lock.write {
            dispatchers.forEach { it ->
                it.value.stop()
            }
            dispatchers.clear()
        }
    }
}
