/*
 * Pairs onStriveStart with onStriveSuccess by order id in a concurrent map and logs the
 * milliseconds between them.
 */
package com.didi.sdk.business.api

import java.util.concurrent.ConcurrentHashMap

/** Times order strives: the start of each strive is kept and its success logged with the time taken. */
class StriveOrderTracker private constructor() {

    private val startTimes = ConcurrentHashMap<String, Long>()

    fun onStriveStart(orderId: String?) {
        // A null id is ignored at both start and success.
        orderId ?: return
        startTimes[orderId] = System.currentTimeMillis()
    }

    fun onStriveSuccess(orderId: String?) {
        orderId ?: return
        // A success with no recorded start logs nothing, and remove makes a second success for the
        // same id silent too. A repeated start overwrites the earlier time. Example: a start at
        // 10,000 ms and a success at 12,500 ms log 2500 ms.
        val start = startTimes.remove(orderId) ?: return
        ErrorReporter.getInstance().log(TAG, "strive success $orderId in ${System.currentTimeMillis() - start} ms")
    }

    companion object {
        private const val TAG = "StriveOrderTracker"
        private val INSTANCE = StriveOrderTracker()

        @JvmStatic
        fun getInstance(): StriveOrderTracker = INSTANCE
    }
}
