/*
 * Base for chain nodes: it holds the link to the next node and offers a helper that builds a
 * result.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult

abstract class AbsDownloadChain : IBundleDownloadChain {
    var nextChain: IBundleDownloadChain? = null

    /**
     * Returns the node just attached, not this one, so repeated calls append nodes one after
     * another.
     */
    override fun setNext(chain: IBundleDownloadChain): IBundleDownloadChain {
        nextChain = chain
        return chain
    }

    override fun getNext(): IBundleDownloadChain? {
        return nextChain
    }

    fun getChainResult(result: BundleDownloadResult.() -> Unit): BundleDownloadResult {
        val res = BundleDownloadResult()
        res.result()
        return res
    }
}
