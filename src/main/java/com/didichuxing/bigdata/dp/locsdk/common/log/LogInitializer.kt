/*
 * Process-wide singleton. Only the first call to init logs one line; later calls do nothing, from
 * any thread and with any context.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sets the location SDK's logging up once per process.
 */
class LogInitializer private constructor() {

    private val initialized = AtomicBoolean(false)

    fun init(context: Context) {
        // compareAndSet lets exactly one of several concurrent callers through.
        if (initialized.compareAndSet(false, true)) {
            LogHelper.logBamai("location log init: ${context.packageName}")
        }
    }

    companion object {
        private val instance = LogInitializer()

        @JvmStatic
        fun getInstance(): LogInitializer = instance
    }
}
