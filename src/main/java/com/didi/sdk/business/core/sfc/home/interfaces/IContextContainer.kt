/*
 * Lets outside code get the owner object of type T and add or remove observers.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

/**
 * 需要和外界提供一个容器
 * 定义获取方式
 */

interface IContextContainer<T> {
    fun addObserver(observer: IContainerObserver)
    fun removeObserver(observer: IContainerObserver)
    fun getOwnerContainer():T?
}
