/*
 * Rewrites IPv4 addresses into NAT64 IPv6 addresses when the shared result marks the network
 * IPv6-only and carries a prefix. IPv6 addresses and addresses that cannot be mapped pass through
 * unchanged. init registers a cache listener that parses the config and, if enabled, starts
 * DNS64NetworkMonitor. The public tryMap resets the per-thread records, and each mapping then
 * records its output and the result in use. getMsg, called afterwards on the same thread, returns
 * those records and clears them.
 */
package com.didiglobal.teemo.ipstack

import android.content.Context
import com.didichuxing.apollo.sdk.ApolloClient
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.SystemServiceHelper
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.Volatile

object DNS64 {

    private val inited = AtomicBoolean(false)

    @Volatile
    internal var result = IPv6OnlyResult().finish()

    /**
     * 支持多线程：每个线程单独记录映射结果
     **/
    private val localList = ThreadLocal<MutableList<String>>()
    /**
     * Holds the result object in use at this thread's first mapping or error, so getMsg reports
     * that object even if result is replaced meanwhile.
     */
    private val localResult = ThreadLocal<IPv6OnlyResult>()


    // 清理结果
    internal fun clear() {
        result = IPv6OnlyResult().finish()
    }

    fun init(context: Context, apolloName: String) {
        // compareAndSet lets only the first call register the listener, even when callers race.
        if (inited.compareAndSet(false, true)) {
            ApolloClient.addListener(CacheLoadListener(apolloName, context))
        }
    }

    fun tryMap(ipAddresses: List<InetAddress>): List<InetAddress> {
        // Clears this thread's records so getMsg reflects only this batch.
        localList.remove()
        localResult.remove()
        val result = ipAddresses.map {
            tryMap(it)
        }

        return result
    }


    private fun tryMap(ipAddress: InetAddress): InetAddress {
        if (!IpStackConfig.isEnabled()) return ipAddress
        if (ipAddress is Inet6Address) return ipAddress
        return try {
            if (result.isIPv6Only
                && result.nat64Prefix.isNotEmpty()
            ) {
                // try create the NAT64 IPv6 Address.
                val ipv4 = SystemServiceHelper.getHostAddress(ipAddress)
                val ipv4Part = ipv4?.split(".")
                // Take the settings.
                val prefix = result.nat64Prefix

                // Only a four-part dotted form is mapped; anything else is returned as is.
                if (ipv4Part != null && ipv4Part.size == 4) {
                    val builder = StringBuilder()
                    builder.append(prefix)

                    for ((currentIndex, currentString) in ipv4Part.withIndex()) {
                        // A non-numeric part makes toInt throw, and the catch below returns the
                        // original address.
                        val hexStringFromInt = currentString.toInt().toString(16)
                        if (hexStringFromInt.length == 1) {
                            builder.append("0")
                        }
                        builder.append(hexStringFromInt)
                        if (currentIndex != ipv4Part.size - 1) {
                            if (currentIndex % 2 == 1) {
                                builder.append(":")
                            }
                        }
                    }

                    val ipv6Address = Inet6Address.getByName(builder.toString())

                    if (localList.get() == null) {
                        localList.set(mutableListOf())
                    }
                    localList.get()!!.add(SystemServiceHelper.getHostAddress(ipv6Address)!!)

                    if (localResult.get() == null) {
                        localResult.set(result)
                    }
                    ipv6Address
                } else {
                    ipAddress
                }
            } else {
                ipAddress
            }
        } catch (e: Throwable) {
            // The error goes into the shared result, so other threads that report it see the
            // message too.
            result.appendErrorMsg("map error:" + e.message)
            if (localResult.get() == null) {
                localResult.set(result)
            }
            ipAddress
        }

    }

    fun getMsg(): List<String> {
        if (IpStackConfig.isEnabled()) {
            val trackMsg = localResult.get()?.trackMsg ?: "no"
            val errorMsg = localResult.get()?.errorMsg ?: "no"
            // Returns track message, error message and the mapped-address list, using "no" or "[]"
            // when this thread recorded nothing, then clears the thread's state.
            val nat46List = localList.get()?.run { this.toString() } ?: "[]"

            localList.remove()
            localResult.remove()

            return listOf(trackMsg, errorMsg, nat46List)
        } else {
            return listOf("", "", "")
        }
    }

    private class CacheLoadListener(
        private val apolloName: String,
        private val context: Context
    ) : OnCacheLoadedListener {
        override fun onCacheAlreadyLoaded() {
            // Removing itself first keeps the config parse from running again.
            ApolloClient.removeListener(this)
            IpStackConfig.parseApollo(apolloName)
            if (IpStackConfig.isEnabled()) {
                DNS64NetworkMonitor.start(context)
            }
        }
    }
}
