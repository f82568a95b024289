/*
 * Idle instances sit in a deque that is also the lock: release adds at the tail, acquire takes
 * from the tail, and destroy removes from the head.
 */
package com.didi.onehybrid.util.pool

import com.didi.onehybrid.api.pool.Pool

/** A pool holding at most [maxSize] idle instances; the most recently released is handed out first. */
open class FusionPool<T>(private val maxSize: Int) : Pool<T> {
    private val idle = ArrayDeque<T>()

    override fun acquire(): T? = synchronized(idle) { idle.removeLastOrNull() }

    /** False when the instance is pooled already or the pool is full. */
    override fun release(instance: T): Boolean = synchronized(idle) {
        // contains scans the whole deque using equals, so an equal but distinct instance is also
        // refused.
        if (idle.size >= maxSize || idle.contains(instance)) return false
        idle.addLast(instance)
        true
    }

    override fun size(): Int = synchronized(idle) { idle.size }

    /** Drops [size] instances (the oldest first). */
    override fun destroy(size: Int) {
        // A negative count makes minOf negative and repeat then runs zero times, so trimTo(5) on a
        // pool of 3 (destroy(-2)) drops nothing.
        synchronized(idle) { repeat(minOf(size, idle.size)) { idle.removeFirst() } }
    }

    /** Keeps at most [size] instances. */
    fun trimTo(size: Int) = destroy(size() - size)
}
