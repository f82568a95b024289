package com.didi.nav.sdk.driver.upload

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class UploadLoopTest {

    @Test
    fun taskRunsRepeatedlyOnItsOwnThreadUntilStopped() {
        val runs = AtomicInteger()
        val threeRuns = CountDownLatch(3)
        var threadName = ""
        val loop = UploadLoop {
            threadName = Thread.currentThread().name
            runs.incrementAndGet()
            threeRuns.countDown()
        }
        loop.setIntervalMs(10)
        loop.start()
        assertTrue(threeRuns.await(5, TimeUnit.SECONDS))
        loop.stop()
        assertTrue(loop.isStopped)
        assertFalse(loop.isRunning)
        assertTrue(threadName == "UploadLoopEngineThread")
        Thread.sleep(100)
        val afterStop = runs.get()
        Thread.sleep(100)
        assertTrue(runs.get() == afterStop)
    }
}
