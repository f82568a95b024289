/*
 * Posts a one-shot timeout when collecting starts and stops collecting on logout; subclasses
 * supply onTimeout and stopCollect and cancel the pending timeout with removeTimeout.
 */
package com.didi.sdk.business.core.safety.collect.core

import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.tools.utils.NetManager

/**
 * Collect task that calls [onTimeout] when collecting has not finished within [timeoutMills].
 */
abstract class AbsTimeoutCollectTask(private val timeoutMills: Long) : DriverInfoServiceProvider.LoginStateChangedListener,
    ICollectTask {

    /**
     * Kept as one instance so removeTimeout cancels the same Runnable that startCollect posted.
     */
    private val mTimeoutBlock = Runnable { onTimeout() }

    override fun startCollect() {
        NetManager.postDelayed(mTimeoutBlock, timeoutMills)
    }

    abstract fun onTimeout()

    fun removeTimeout() {
        NetManager.removeCallbacks(mTimeoutBlock)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        if (!isLogin) stopCollect()
    }
}
