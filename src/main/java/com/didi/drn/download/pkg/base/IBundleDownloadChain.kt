/*
 * Contract for a chain node: nodes link through setNext and getNext, and handle processes a
 * request, possibly passing it onward.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

interface IBundleDownloadChain {
    /**
     * 设置下一节点
     */
    fun setNext(chain: IBundleDownloadChain): IBundleDownloadChain

    /**
     * 获取下一节点
     */
    fun getNext(): IBundleDownloadChain?

    /**
     * 请求执行
     */
    suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult?
}
