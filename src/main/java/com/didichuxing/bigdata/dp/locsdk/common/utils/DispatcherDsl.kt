/*
 * Supplies a lazily built Handler on the main looper and two scoping helpers: dsl runs a block on
 * the dispatcher at once and returns it, while runDsl posts the block as a Runnable.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

val mainThread: Handler by lazy {
    Handler(Looper.getMainLooper())
}

inline fun IThreadDispatcher.dsl(crossinline block: IThreadDispatcher.() -> Unit): IThreadDispatcher{
    block()
    return this
}

inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit){
    this.post(Runnable { block(this) })
}
