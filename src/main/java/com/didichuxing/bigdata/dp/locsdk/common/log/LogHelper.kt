/*
 * Writes SDK log lines through a logger built lazily under the SDK tag; empty messages are
 * skipped, and exceptions go in with their stack trace.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.text.TextUtils
import android.util.Log
import com.didi.sdk.logging.Logger
import com.didi.sdk.logging.LoggerFactory
import com.didichuxing.bigdata.dp.locsdk.common.Const

internal object LogHelper {

    // 创建失败时为 null，之后的日志直接忽略
    private val mLocSDKLogger: Logger? by lazy {
        try {
            LoggerFactory.getLogger(Const.SDK_TAG, "NewLoc")
        } catch (t: Throwable) {
            null
        }
    }

    fun forceLogBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
        }
    }

    fun logBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
            return
        }
        mLocSDKLogger?.info(log)
    }

    /**
     * Passes through logBamai, so the same empty and missing-logger checks apply.
     */
    fun writeException(throwable: Throwable) {
        logBamai("writeException ->" + Log.getStackTraceString(throwable))
    }

}
