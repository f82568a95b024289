/*
 * Classifies network quality from observed HTTP round-trip times. onRTT drops samples above
 * transRttThreshold and queues the rest on one background thread, which does every later read and
 * write of the history, counters and cached average. When a type, time, count or deviation trigger
 * fires, tryRefresh trims the history, weights each record by how old it is, averages the values
 * and maps the result to a Type. reset clears this state on the same thread, so it runs in order
 * with any queued samples.
 */
package com.didiglobal.teemo

import com.didiglobal.teemo.util.GsonUtil
import com.didiglobal.teemo.util.scale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow

object Observer {
    @Volatile
    var type: Type = Type.UNKNOWN
        private set

    /**
     * Samples added since the last refresh, compared against updateRttCount.
     */
    private var newRTTCount = 0
    /**
     * Last computed weighted average; -1 means nothing has been computed yet.
     */
    private var WMHttpRTT = -1
    private var rttRecordList = arrayListOf<CallRecord>()
    /**
     * Incremented on the caller thread, so a queued task can tell whether a newer sample arrived
     * after it.
     */
    private val lastTaskId = AtomicInteger(0)
    private var lastTime: Long = 0
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    private var params = ObserverParams()

    /**
     * Replaces the thresholds without going through the worker thread.
     */
    fun init(params: ObserverParams) {
        this.params = params
    }

    fun reset() {
        runOnSingleThread {
            logI("Observer, reset")
            type = Type.UNKNOWN
            WMHttpRTT = -1
            lastTime = 0L
            newRTTCount = 0
            rttRecordList.clear()
        }
    }

    fun onRTT(record: CallRecord) {
        // Outliers are logged and never stored or counted.
        if (record.getHttpRtt() > params.transRttThreshold) {
            logE("Observer, onHttpRTT, 脏数据过率, httpRTT=${record.getHttpRtt()}")
        } else {
            val taskId = lastTaskId.incrementAndGet()
            runOnSingleThread {
                record.setTime(now())
                rttRecordList.add(record)
                ++newRTTCount
                // Only the most recently queued record triggers a refresh
                if (taskId == lastTaskId.get()) {
                    // Relative change against the cached average, e.g. a new value of 150 against
                    // an average of 100 gives 0.5.
                    val diffRate = if (WMHttpRTT > 0) {
                        abs((record.getHttpRtt() - WMHttpRTT).toFloat() / WMHttpRTT)
                    } else 0f
                    tryRefresh(record, diffRate)
                }
            }
        }
    }

    /**
     * The first matching trigger wins; with none, the record is stored but the cached type is left
     * as it was.
     */
    private fun tryRefresh(record: CallRecord, diffRate: Float) {
        var reason = ""
        if (type == Type.UNKNOWN) {
            reason = "当前Type为UNKNOWN"
        } else if (now() - lastTime > params.httpRttThreshold) {
            reason = "时间阈值"
        } else if (newRTTCount > params.updateRttCount) {
            reason = "个数阈值"
        } else if (diffRate > params.updateRttDiff.toFloat() / 100) {
            reason = "数值差异阈值"
        }

        if (reason.isNotEmpty()) {
            newRTTCount = 0
            lastTime = now()

            // 缓存
            val values = arrayListOf<Int>()
            val weights = arrayListOf<Double>()
            // Drops the oldest records so at most rttHalfLife remain.
            while (rttRecordList.size > params.rttHalfLife) {
                rttRecordList.removeAt(0)
            }
            val curTime = now()
            // Walks newest to oldest and skips non-positive RTTs.
            rttRecordList.indices.reversed().forEach { index ->
                val rttRecord = rttRecordList[index]
                if (rttRecord.getHttpRtt() > 0) {
                    values.add(rttRecord.getHttpRtt())
                    // A record whose age equals rttMaxCache gets weight 0.5, and twice that age
                    // gives 0.25.
                    weights.add(.5.pow(((curTime - rttRecord.getTime()) / params.rttMaxCache.toDouble())).scale(3))
                }
            }

            // 算法
            val result = weightedMedian(values, weights)
            WMHttpRTT = result
            // 等级
            type = if (WMHttpRTT <= 0) {
                Type.UNKNOWN
            } else if (WMHttpRTT > params.failedRequestRTT) {
                Type.WEAK
            } else if (WMHttpRTT < params.failedRequestRTT) {
                Type.NORMAL
            } else {
                type
            }
            logI("Observer, tryRefresh, WMHttpRTT=$WMHttpRTT, type=${type.name}, reason=$reason, rttRecordList.size=${rttRecordList.size}, values=${GsonUtil.gson().toJson(values)}, weights=${GsonUtil.gson().toJson(weights)}")
        }
    }

    /**
     * Returns the weighted mean, not a median: values 100 and 200 with weights 1 and 0.5 give
     * 200/1.5, truncated to 133.
     */
    private fun weightedMedian(values: List<Int>, weights: List<Double>): Int {
        if (values.isEmpty()) return -1
        if (values.size != weights.size) {
            logE("Observer, weightedMedian error, values.size != weights.size")
            return -1
        }
        var meanSum = 0.0
        var weightSum = 0.0
        val valueIterator = values.iterator()
        val weightIterator = weights.iterator()
        (0 until min(values.size, weights.size)).forEach {
            if (valueIterator.hasNext() && weightIterator.hasNext()) {
                val value = valueIterator.next()
                val weight = weightIterator.next()
                meanSum += value * weight
                weightSum += weight
            }
        }
        // An empty or all-zero-weight input yields -1, which tryRefresh maps to UNKNOWN.
        return if (meanSum > 0 && weightSum > 0) {
            (meanSum / weightSum).toInt()
        } else -1
    }

    /**
     * Exceptions are logged so one failing task does not surface through the discarded Future.
     */
    private fun runOnSingleThread(function: () -> Unit) {
        executor.submit {
            try {
                function.invoke()
            } catch (e: Throwable) {
                logE("Observer, single thread error", e)
            }
        }
    }
}
