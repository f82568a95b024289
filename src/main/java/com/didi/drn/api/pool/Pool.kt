/*
 * Contract for an object pool that acquires, releases, counts and destroys instances.
 */
package com.didi.drn.api.pool

interface Pool<T> {
    fun acquire(): T?
    fun release(instance: T): Boolean
    fun size(): Int
    fun destroy(size: Int)
}
