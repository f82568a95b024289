/*
 * Checks that UploadLoop runs its task over and over on a dedicated thread named
 * UploadLoopEngineThread until stop(). After stop the loop reports stopped and not running, and
 * its thread exits. A latch of three counts proves that runs repeat. The worker thread is captured
 * from inside the task so the test can join it afterwards.
 */
package com.didi.nav.sdk.driver.upload

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class UploadLoopTest {

    @Test
    fun taskRunsRepeatedlyOnItsOwnThreadUntilStopped() {
        val threeRuns = CountDownLatch(3)
        val worker = AtomicReference<Thread>()
        val loop = UploadLoop {
            worker.set(Thread.currentThread())
            threeRuns.countDown()
        }
        // A 10 ms interval lets three runs happen well inside the five-second wait.
        loop.setIntervalMs(10)
        loop.start()
        assertTrue(threeRuns.await(5, TimeUnit.SECONDS))
        loop.stop()
        assertTrue(loop.isStopped)
        assertFalse(loop.isRunning)
        // The thread seen by the task is the one that must end after stop.
        val thread = worker.get()
        assertEquals("UploadLoopEngineThread", thread.name)
        // The worker thread ends after stop, so the task cannot run again.
        thread.join(5000)
        assertFalse(thread.isAlive)
    }
}
