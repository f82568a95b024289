/*
 * Broadcasts the home title bar height to registered listeners. The manager itself implements
 * IHomeContainerListener, stores the latest height and forwards it to every listener in a
 * concurrent set.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.listener.IHomeContainerListener

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description 首页容器管理器
 **/
object HomeContainerManager : IHomeContainerListener{

    /**
     * 当前标题栏高度,单位:px
     */
    private var titleBarHeight = 0

    /**
     * 监听器集合
     */
    private val listeners = Collections.newSetFromMap(ConcurrentHashMap<IHomeContainerListener, Boolean>())

    /**
     * 注册首页容器监听
     *
     * @param listener 首页容器监听
     */
    fun registerHomeContainerListener(listener: IHomeContainerListener) {
        listeners.add(listener)
        // Replays the last known height to a listener that registers late; only positive heights
        // are replayed, so the initial zero never is.
        if (titleBarHeight > 0) {
            listener.onTitleBarHeightChanged(titleBarHeight)
        }
    }

    /**
     * 注销监听器
     *
     * @param listener 首页容器监听
     */
    fun unregisterHomeContainerListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    /**
     * 通知标题栏高度变化
     *
     * @param height 标题栏高度,单位:px
     */
    override fun onTitleBarHeightChanged(height: Int) {
        titleBarHeight = height
        // Iterating a copy lets listeners register or unregister from inside the callback without
        // disturbing this loop.
        val iterator = ArrayList(listeners).iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.onTitleBarHeightChanged(height)
        }
    }
}
