/*
 * DLocationThreadDispatcher implements this by posting to a Handler on looper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Looper

/**
 * A worker thread that runs posted tasks in order.
 */
interface IThreadDispatcher {
    val looper: Looper

    fun post(runnable: Runnable)

    fun stop()
}
