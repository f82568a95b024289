package com.peltelin.driver

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverApplicationTest {

    @Test
    fun manifestApplicationStartsAndReadsItsResources() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DriverApplication)
        assertEquals("Peltelin Driver", app.getString(R.string.app_name))
    }
}
