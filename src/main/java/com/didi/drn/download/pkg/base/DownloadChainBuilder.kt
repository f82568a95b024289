/*
 * Assembles nodes into one linked sequence and returns its head.
 */
package com.didi.drn.download.pkg.base

/**
 * 负责链的拼装
 */
class DownloadChainBuilder {

    private var firstChain: IBundleDownloadChain? = null

    fun addChain(chain: IBundleDownloadChain): DownloadChainBuilder {
        var chainNode = firstChain
        if (chainNode == null) {
            firstChain = chain
        } else {
            // Walks to the current tail, so nodes run in the order added.
            while (chainNode?.getNext() != null) {
                chainNode = chainNode?.getNext()
            }
            chainNode?.setNext(chain)
        }
        return this
    }

    fun build(): IBundleDownloadChain {
        firstChain?.let {
            return it
        }
        // Fails when no node was ever added.
        throw IllegalStateException("没有下载链.")
    }
}
