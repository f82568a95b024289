/*
 * Covers the network monitor: listener notification on connectivity changes, the IP stack
 * fallback, the RTT-based quality rating, the stalled-call probe and NAT64 address mapping.
 * Changes are simulated by setting state on Robolectric shadows and invoking the registered
 * network callbacks directly. Several parts run on background workers, so tests wait on conditions
 * or drain the observer's executor instead of asserting at once. Observer and remote config state
 * live for the whole process, hence the resets inside tests.
 */
package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.didi.sdk.business.testutil.LocalServer
import com.didichuxing.apollo.sdk.Apollo
import com.didiglobal.teemo.ipstack.DNS64
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class TeemoTest {

    /**
     * Fails the test if the condition is not met within the wait helper's limit.
     */
    private fun waitFor(condition: () -> Boolean) = assertTrue(LocalServer.waitUntil(done = condition))

    /** Waits until the Observer's single worker has run every task queued so far. */
    private fun drainObserver() {
        // Reads the lazily created executor by reflection; with one worker, an empty task
        // finishing means every earlier task has finished.
        val executor = Observer::class.java.getDeclaredField("executor\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        (executor.value as ExecutorService).submit {}.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun networkChangesReachEveryListenerAndIpStackFallsBackToIpv4() {
        // Robolectric drops the callbacks of the app that started Teemo in an earlier test: start
        // it again as a fresh process would.
        (Teemo::class.java.getDeclaredField("inited").apply { isAccessible = true }.get(Teemo) as AtomicBoolean).set(false)
        val context = RuntimeEnvironment.getApplication()
        Teemo.init(context)
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val events = mutableListOf<Teemo.NetEvent>()
        val listener = object : Teemo.NetListener {
            override fun onChange(state: Teemo.NetEvent) { events += state }
        }
        Teemo.addNetListener(listener)
        // Sets new capabilities on the active network and calls every registered callback, as the
        // platform would on a transport change.
        fun switchTo(transport: Int) {
            val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
            shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, caps) }
        }
        switchTo(NetworkCapabilities.TRANSPORT_WIFI)
        val telephony = shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Set before the cellular switch so the event reports 4G and the carrier name.
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        telephony.setNetworkOperatorName("Carrier A")
        switchTo(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Switching to the same transport again produces no event, as the two-item list shows.
        switchTo(NetworkCapabilities.TRANSPORT_CELLULAR)

        assertEquals(listOf("UNKNOWN>WIFI", "WIFI>4G"), events.map { "${it.oldType}>${it.newType}" })
        assertEquals("Carrier A", events.last().newCarrier)
        assertEquals("4G", Teemo.netType())
        // After removal, the WiFi switch below no longer reaches this listener.
        Teemo.removeListener(listener)
        switchTo(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(2, events.size)
        // No native library here: the stack reads as IPv4.
        assertEquals(1, Teemo.ipStack())
        assertEquals("IPv4", Teemo.ipStackStr())
        assertFalse(Teemo.supportIpv6())
    }

    @Test
    fun passiveObserverRatesTheWeightedRttAndDropsOutliers() {
        // Starts from no samples and type UNKNOWN.
        Observer.reset()
        var id = 0
        // Each sample gets a new call id.
        fun rtt(ms: Int) = Observer.onRTT(CallRecord(id++).apply { setHttpRtt(ms) })
        rtt(120)
        // A single 120 ms sample rates NORMAL.
        waitFor { Observer.type == Type.NORMAL }
        rtt(50_000)   // above transRttThreshold: ignored, else the mean would be far above 500 ms
        rtt(600)
        // Waits until both samples are processed; the mean of 120 and 600 is 360 ms, still NORMAL.
        drainObserver()
        assertEquals(Type.NORMAL, Observer.type)
        rtt(2_000)    // mean of 120, 600 and 2000 is above 500 ms
        // The mean is 2720 / 3, about 907 ms, so the rating turns WEAK.
        waitFor { Observer.type == Type.WEAK }
        Observer.reset()
        // reset takes effect asynchronously, hence the wait.
        waitFor { Observer.type == Type.UNKNOWN }
    }

    @Test
    fun stalledCallsStartOneRateLimitedProbeOfTheConfiguredHost() {
        // Relies on AppEnvironment.context having been set by an earlier init in this process.
        val manager = AppEnvironment.context!!.getSystemService(ConnectivityManager::class.java)!!
        // The active network is marked as having internet before any probing.
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        val lookups = mutableListOf<String>()
        // Records each DNS lookup and answers with no addresses, so every probe fails.
        AppEnvironment.dns = AppEnvironment.Dns { synchronized(lookups) { lookups += it }; mutableListOf() }
        Observer.reset()
        waitFor { Observer.type == Type.UNKNOWN }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))   // uptime past one reachInterval
        Detector.init(DetectParams(host = "probe.test", recentTime = 0, failThreshold = 2))
        // Started and answered, so it does not count as stalled.
        Detector.onRTT(CallRecord(2).also { Detector.onCallStart(it) })   // answered: not stalled
        Detector.onCallStart(CallRecord(1))
        // Gives a probe time to start if one were due; none should be with one stalled call.
        Thread.sleep(1500)
        assertTrue(lookups.isEmpty())
        // The second unanswered call reaches failThreshold 2, so one lookup of the configured host
        // follows.
        Detector.onCallStart(CallRecord(3))
        waitFor { lookups == listOf("probe.test") }
        // The failed lookup settles the round; a second one within reachInterval is held back.
        Detector.onCallStart(CallRecord(4))
        Detector.onCallStart(CallRecord(5))
        // Waits long enough for any extra lookup to appear; none should.
        Thread.sleep(1500)
        assertEquals(listOf("probe.test"), lookups)
        // The type stays UNKNOWN after the failed probe.
        assertEquals(Type.UNKNOWN, Detector.getType())
    }

    @Test
    fun ipv6OnlyLinksMapIpv4AddressesIntoTheNat64Prefix() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        val v4 = InetAddress.getByName("10.1.2.3")
        val ipv4Link = LinkProperties().apply { addLinkAddress(LinkAddress("192.168.1.9/24")) }
        shadowOf(manager).setLinkProperties(network, ipv4Link)
        // Turns on the DNS64 toggle under the name init reads, with a one-minute poll interval.
        Apollo.update("dns64_test", true, "g", mapOf("ref_local_ips" to 1, "ref_nat64_prefix" to 1, "poll_interval_millis" to 60_000L))
        val beforePoll = DNS64.result
        DNS64.init(context, "dns64_test")
        waitFor { DNS64.result !== beforePoll }   // the monitor's first poll, which must not land after the change below
        // On an IPv4 link, addresses pass through unchanged.
        assertEquals(listOf(v4), DNS64.tryMap(listOf(v4)))

        val ipv6Link = LinkProperties().apply {
            addLinkAddress(LinkAddress("2001:db8::9/64"))
            setNat64Prefix(IpPrefix("64:ff9b::/96"))
        }
        // Sends an IPv6-only link with a NAT64 prefix to every registered callback.
        shadowOf(manager).networkCallbacks.forEach { it.onLinkPropertiesChanged(network, ipv6Link) }
        assertEquals(listOf(InetAddress.getByName("64:ff9b::a01:203")), DNS64.tryMap(listOf(v4)))
        assertEquals(listOf("1,1,1,0,0,1,1,64:ff9b::,1", "", "[64:ff9b::a01:203]"), DNS64.getMsg().map { it.trim() })
        // Clears remote config so the DNS64 toggle does not carry into other tests.
        Apollo.reset()
    }
}
