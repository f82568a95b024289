/*
 * Judges link health from HTTP calls that have started but not yet received an RTT, and probes the
 * network when too many of them linger. Callers add records with onCallStart and remove them with
 * onRTT. After init, a timer scans the records every second and may call reachThreshold. That
 * method resolves the host and then connects to two addresses in parallel, tallying successes and
 * failures that getType turns into a Type. currentPingId rises with every probe and every reset,
 * so results from an outdated probe are never counted.
 */
package com.didiglobal.teemo

import android.content.Context
import com.didiglobal.teemo.util.NetworkChecker
import com.peltelin.driver.util.SystemServiceHelper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 链路状态感知组件
 */
object Detector {
    /**
     * Holds the defaults until the first init call replaces them.
     */
    private var params = DetectParams()

    // 最近检测的pingId
    private var currentPingId = AtomicInteger(0)

    // 记录http调用开始信息
    private val recordList = ConcurrentLinkedQueue<CallRecord>()

    /**
     * Makes init take effect only once, even under concurrent calls. Later calls return at once,
     * and any params they pass are ignored.
     */
    private val inited = AtomicBoolean(false)

    // 最后检测时间
    private var lastDetectTime: Long = 0

    // 建连成功/失败次数
    private var succeedPing = AtomicInteger(0)
    private var failPing = AtomicInteger(0)

    fun init(params: DetectParams) {
        if (!inited.compareAndSet(false, true)) {
            return
        }

        this.params = params

        // With an empty host no timer starts, so records are still queued and removed by the call
        // hooks but never trigger a probe.
        if (params.host.isEmpty()) {
            return
        }

        // 每秒遍历recordList，未完成的记录数达到阈值时执行ping操作
        Timer().schedule(object : TimerTask() {
            override fun run() {
                try {
                    // Iterates over a snapshot so that adds and removes made by other threads
                    // during the scan cannot disturb the loop.
                    val list = ArrayList(recordList)
                    val current = now()

                    val expireList = arrayListOf<CallRecord>()
                    var count = 0
                    list.forEach {
                        // For example, with recentTime 5 and expireTime 30 in now() units, a
                        // record aged 3 is ignored, one aged 10 is counted, and one aged 31 is
                        // dropped.
                        if (current - it.startTime > params.expireTime) {
                            expireList.add(it)
                        } else if (current - it.startTime >= params.recentTime) {
                            count++
                        }
                    }
                    // 移除过期记录
                    recordList.removeAll(expireList.toList())

                    // 达到ping触发数
                    if (count >= params.failThreshold) {
                        reachThreshold()
                    }
                } catch (error: Throwable) {
                    logE("Detector, timer error", error)
                }
            }
        }, 0, 1000)
    }

    /**
     * 重置检测状态
     */
    fun reset() {
        try {
            logI("Detector, reset")

            currentPingId.incrementAndGet()
            recordList.clear()
            lastDetectTime = 0
            succeedPing.set(0)
            failPing.set(0)
        } catch (error: Throwable) {
            logE("Detector, reset error", error)
        }
    }

    fun getType(): Type {
        try {
            val succeed = succeedPing.get()
            val failed = failPing.get()

            // Both connect results must be in before a verdict is given. While a probe runs, or
            // before any probe, UNKNOWN is returned. A result of 2 successes gives NORMAL, 1 gives
            // WEAK, and 0 gives UNKNOWN.
            if (succeed + failed == 2) {
                when {
                    // 2个连接全部成功
                    succeed == 2 -> return Type.NORMAL

                    // 1个连接成功
                    succeed == 1 -> return Type.WEAK
                }
            }

            return Type.UNKNOWN
        } catch (error: Throwable) {
            logE("Detector, type error", error)
            return Type.UNKNOWN
        }
    }

    /**
     * 记录CallStart信息
     */
    fun onCallStart(record: CallRecord) {
        logI("Detector, onCallStart, id=${record.id}")
        recordList.add(record)
    }

    /**
     * 收到RTT后移除对应记录
     */
    fun onRTT(record: CallRecord) {
        logI("Detector, onRTT, id=${record.id}")
        recordList.remove(record)
    }

    /**
     * Does nothing without a context. It also stops when there is no network, when Observer.type
     * is already known, or when fewer than reachInterval units have passed since the last probe.
     */
    private fun reachThreshold() {
        AppEnvironment.context?.also { context ->
            if (!NetworkChecker.isNetworkAvailable(context)) {
                logI("Detector, reachThreshold, return_无网")
                return
            }

            if (Observer.type != Type.UNKNOWN) {
                logI("Detector, reachThreshold, return_被动监测结果不为UNKNOWN")
                return
            }

            if (now() - lastDetectTime < params.reachInterval) {
                logI("Detector, reachThreshold, return_时间频控")
                return
            }

            logI("Detector, reachThreshold")
            // Clearing the records means the threshold must build up again from new calls. Zeroing
            // the counters keeps getType at UNKNOWN until this probe finishes.
            recordList.clear()
            lastDetectTime = now()
            succeedPing.set(0)
            failPing.set(0)

            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Any connect attempts still running from an older probe now see a stale id
                    // and skip updating the counters.
                    val pingId = currentPingId.incrementAndGet()
                    ping(pingId)
                } catch (error: Throwable) {
                    logE("Detector, ping error", error)
                }
            }
        }
    }

    /**
     * 解析host，并对最多两个ip进行socket建连
     */
    private suspend fun ping(pingId: Int) {
        val host = params.host
        logI("Detector, ping, host=$host")

        // dns解析
        var address = withTimeoutOrNull(params.pingTimeout.toLong()) {
            try {
                logI("Detector, ping, dns解析 开始,")
                AppEnvironment.dns.lookup(host)
            } catch (error: Throwable) {
                logE("Detector, ping, dns解析 失败", error)
                null
            }
        } ?: arrayListOf()

        if (address.isEmpty()) {
            logE("Detector, ping, address.isEmpty")
            if (currentPingId.get() == pingId) {
                // Forcing the failure count to 2 completes the tally with zero successes, so
                // getType reports UNKNOWN.
                failPing.set(2)
            }
        } else {
            // A single address is tried twice so that there are always two attempts to tally.
            // Lists longer than two are cut to the first two entries.
            if (address.size == 1) {
                address.add(address[0])
            } else if (address.size > 2) {
                address = address.subList(0, 2)
            }

            // 并发连接两个ip
            for (ip in address) {
                GlobalScope.launch(Dispatchers.IO) {
                    connect(pingId, ip)
                }
            }
        }
    }

    /**
     * Attempts a TCP connect to port 443 within connectTimeout. The counters are updated only if
     * pingId is still the current probe.
     */
    private fun connect(pingId: Int, address: InetAddress) {
        val ip = SystemServiceHelper.formatAddress(address)
        logI("Detector, 建连, 开始, ip=$ip")
        val start = now()
        var socket: Socket? = null
        try {
            socket = Socket()
            socket.connect(InetSocketAddress(address, 443), params.connectTimeout)
            if (currentPingId.get() == pingId) {
                succeedPing.getAndIncrement()
            }
            logI("Detector, 建连, 成功, 耗时=${now() - start}ms, ip=$ip")
        } catch (error: Throwable) {
            logE("Detector, 建连, 失败, ip=$ip", error)
            if (currentPingId.get() == pingId) {
                failPing.getAndIncrement()
            }
        } finally {
            try {
                socket?.also {
                    // Only a socket that connected and is not yet closed is shut down. A failed
                    // connect leaves nothing to shut down.
                    if (it.isConnected && !it.isClosed) {
                        it.shutdownInput()
                        it.shutdownOutput()
                        logI("Detector, 关闭连接, 成功, ip=$ip")
                    }
                }
            } catch (error: Throwable) {
                logE("Detector, 关闭连接, 失败, ip=$ip", error)
            }
        }
    }
}
