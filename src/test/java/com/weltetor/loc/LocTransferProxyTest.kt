/*
 * Checks that LocTransferProxy forwards each call to the LocTransferAdapter found by the service
 * loader. RecordingAdapter, registered for the test run, logs each forwarded call into a shared
 * list that the test then compares with the expected sequence.
 */
package com.weltetor.loc

import com.weltetor.loc.transfer.adapter.Controller
import com.weltetor.loc.transfer.adapter.LocTransferAdapter
import com.weltetor.loc.transfer.adapter.LocTransferProxy
import com.weltetor.loc.transfer.adapter.ParamSink
import com.weltetor.loc.transfer.adapter.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registered for the test run in META-INF/services; records what the proxy forwards. */
class RecordingAdapter : LocTransferAdapter {
    override fun start() { calls += "start" }
    override fun startWithParams(type: Int, map: MutableMap<String, String>?) { calls += "start$type$map" }
    override fun stop() { calls += "stop" }
    override fun attachListener(sink: ParamSink?) {}
    override fun attachController(sink: Controller?) {}
    override fun detachController(sink: Controller?) {}
    override fun setMode(type: Int) { calls += "mode$type" }
    override fun setModeWithParams(i: Int, s2sMode: MutableMap<String, String>?) { calls += "modeParams$i" }
    override fun setResultCallback(resultCallback: ResultCallback?) {}
    override fun detachListener(sink: ParamSink?) {}

    companion object {
        /**
         * The service loader creates the adapter instance and the test never holds it, so the log
         * lives in the companion object.
         */
        val calls = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
class LocTransferProxyTest {
    @Test
    fun proxyForwardsToTheAdapterTheServiceLoaderFinds() {
        // The list is static and survives across tests, so it is emptied first.
        RecordingAdapter.calls.clear()
        val proxy = LocTransferProxy.getInstance()
        proxy.startWithParams(2, mutableMapOf("k" to "v"))
        proxy.setMode(1)
        proxy.setMode(3, mutableMapOf())
        proxy.stop()
        // The map is logged through its toString, giving "{k=v}", and setMode with a map must
        // reach setModeWithParams rather than setMode.
        assertEquals(listOf("start2{k=v}", "mode1", "modeParams3", "stop"), RecordingAdapter.calls)
    }
}
