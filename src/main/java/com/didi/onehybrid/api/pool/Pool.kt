package com.didi.onehybrid.api.pool

/**
 * webview pool interface
 *
 */
interface Pool<T> {
    // 获取实例
    fun acquire(): T?
    // 返回池中实例数目
    fun size(): Int
    // 销毁池中对象
    fun destroy(size: Int)
    // 返回给池子对应类型的对象
    fun release(instance: T): Boolean
}
