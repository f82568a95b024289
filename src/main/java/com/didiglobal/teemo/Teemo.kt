package com.didiglobal.teemo

import android.content.Context
import android.os.Build
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * Teemo 是一个IP能力，信号强度、运营商检测工具。
 * 
 * ## 网络类型
 *
 * 网络类型取值：
 * ```
 * 2G, 3G, 4G, 5G, WIFI, CELLULAR, UNKNOWN
 * ```
 * 默认是 UNKNOWN
 * 执行 @init 方法后，网络变化会通过 @[NetListener.onChange] 方法进行回调。
 * 
 * ## 网络速度类型
 * 
 * 网络速度类型取值
 * ```
 *  @[TYPE_2G] = "2G"
 *  @[TYPE_3G] = "3G"
 *  @[TYPE_4G] = "4G"
 *  @[TYPE_5G] = "5G"
 *  @[TYPE_WIFI] = "WIFI"
 *  @[TYPE_NONE] = "UNKNOWN"
 *  @[TYPE_CELLULAR] = "CELLULAR"
 *  ```
 * 
 * ## IP栈能力类型
 * 
 * 取值
 * ```
 * None = 0
 * IPV4 = 1 
 * IPV6 = 2 
 * Dual = 3
 * ```
 * 
 * 
 * ## 使用方式：
 *
 * 先执行 @init 方法，通过 @NetListener 获取回调通知。
 * 
 */

object Teemo {

    const val TYPE_2G = "2G"
    const val TYPE_3G = "3G"
    const val TYPE_4G = "4G"
    const val TYPE_5G = "5G"
    const val TYPE_WIFI = "WIFI"
    const val TYPE_NONE = "UNKNOWN"
    const val TYPE_CELLULAR = "CELLULAR"

    private val teemoJni = TeemoJni()


    class NetEvent {
        var oldType = TYPE_NONE
        var newType = TYPE_NONE

        var oldCarrier = ""
        var newCarrier = ""
        var vpn = ""

        var httpProxy = ""
        var mobileSignalLevel = -1

        override fun toString(): String {
            return "NetEvent(oldType='$oldType', newType='$newType', oldCarrier='$oldCarrier', newCarrier='$newCarrier', vpn='$vpn', httpProxy='$httpProxy', mobileSignalLevel=$mobileSignalLevel)"
        }
    }

    interface NetListener {
        fun onChange(state: NetEvent)
    }

    /**
     * Runs once, on first access to Teemo, before any public method returns.
     */
    init {
        // 初始化 native 探测
        teemoJni.initialize(null)
    }

    /**
     * A listener equal to one already present is not added twice.
     */
    private val netListeners = CopyOnWriteArraySet<NetListener>()
    private var inited = AtomicBoolean()

    /**
     * 注册网络变化监听，只在第一次调用时生效
     */
    fun init(context: Context) {
        // compareAndSet makes only the first call register the callback; later calls, even with
        // another Context, do nothing.
        if (inited.compareAndSet(false, true)) {
            // Below API 23 no callback is registered, so listeners are never notified and the
            // getters below return fixed defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkMonitor.setOnChange(context) {
                    // Listeners run on whatever thread NetworkMonitor invokes this lambda
                    // from.
                    netListeners.forEach { listener ->
                        listener.onChange(it)
                    }
                }
            }
        }
    }

    /**
     * 获取当前IP协议栈
     * 返回：0-None，1-IPV4，2-IPV6，3-Dual
     */
    fun ipStack(): Int {
        return teemoJni.detectIpStack()
    }

    /**
     * 设备是否支持Ipv6
     */
    fun supportIpv6() = ipStack() >= 2

    /**
     * 获取当前IP协议栈
     * 返回：None、IPv4、IPv6、Dual
     */
    fun ipStackStr(): String {
        // Any value outside 1..3, including 0, maps to "None".
        return when (ipStack()) {
            2 -> "IPv6"
            3 -> "Dual"
            1 -> "IPv4"
            else -> "None"
        }
    }

    @JvmStatic
    fun mobileSignalLevel(): Int {
        // -1 means no signal level is available on this API level.
        return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            NetworkMonitor.mobileSignalLevel()
        } else -1
    }

    @JvmStatic
    fun carrierName(): String {
        return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            NetworkMonitor.carrierName()
        } else "UNKNOWN"
    }

    @JvmStatic
    fun httpProxy(): String {
        return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            NetworkMonitor.httpProxy()
        } else ""
    }

    @JvmStatic
    fun vpn(): String {
        return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            NetworkMonitor.vpn()
        } else ""
    }

    @JvmStatic
    fun netType(): String {
        return if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            // Returns an empty string below API 23, not TYPE_NONE.
            NetworkMonitor.netType()
        } else ""
    }

    @JvmStatic
    fun addNetListener(listener: NetListener) {
        netListeners += listener
    }

    @JvmStatic
    fun removeListener(lister: NetListener) {
        netListeners -= lister
    }

}
