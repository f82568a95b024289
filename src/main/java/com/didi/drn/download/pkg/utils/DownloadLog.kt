/*
 * Sends every level to DRNLog under the tag DRN-Download. Only e and error differ, adding a
 * prefix: e("x") logs "DRN-Download: ERROR x".
 */
package com.didi.drn.download.pkg.utils

import com.didi.drn.util.DRNLog

/** The bundle download's log, written to the DRN log. */
object DownloadLog {
    private const val TAG = "DRN-Download"

    fun log(msg: String) = DRNLog.log(TAG, msg)
    fun d(msg: String) = log(msg)
    fun i(msg: String) = log(msg)
    fun info(msg: String) = log(msg)
    fun e(msg: String) = DRNLog.log(TAG, "ERROR $msg")
    fun error(msg: String) = e(msg)
}
