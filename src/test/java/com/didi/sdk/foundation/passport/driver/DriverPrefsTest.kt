/*
 * Checks under Robolectric that the driver profile is read from the "driverInfo" preference file
 * and IM settings from "imconfig" and the login store. Before each test, reflection clears the
 * cached singletons and the cached phone and uid, so no earlier test's application or values carry
 * over.
 */
package com.didi.sdk.foundation.passport.driver

import android.content.Context
import com.didi.sdk.business.api.EventIdProvider
import com.didi.sdk.business.api.UserStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverPrefsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Both are process-wide singletons over the first context's prefs; each test's app gets fresh ones. */
    @Before
    fun freshSingletons() {
        reset(DriverInfo::class.java, "instance", null)
        reset(ImConfig::class.java, "instance", null)
        reset(ImConfig::class.java, "cachedPhone", null)
        reset(ImConfig::class.java, "cachedUid", 0L)
    }

    /**
     * Passing null as the receiver to set works only because every field named here is static.
     */
    private fun reset(type: Class<*>, field: String, value: Any?) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, value)

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun driverProfileIsReadFromTheDriverInfoFile() {
        // Before anything is written the role is the default, so reading 1 later shows the new
        // write was picked up.
        assertEquals(DriverInfo.defaultRole, DriverInfo.getInstance(app).role)
        // commit writes synchronously, so the reads below need no extra waiting.
        prefs("driverInfo").edit().putString(DriverInfo.carType, "taxi").putString(DriverInfo.cityId, "1")
            .putInt(DriverInfo.role, 1).commit()
        // EventIdProvider is never given the context, yet it reports the values written to
        // "driverInfo".
        assertEquals("taxi", EventIdProvider.getInstance().carType)
        assertEquals("1", EventIdProvider.getInstance().registeredCity)
        assertEquals(1, DriverInfo.getInstance(app).role)
        // After resetAll the role returns to the default and carType becomes an empty string, not
        // null.
        DriverInfo.getInstance(app).resetAll()
        assertEquals(DriverInfo.defaultRole, DriverInfo.getInstance(app).role)
        assertEquals("", EventIdProvider.getInstance().carType)
    }

    @Test
    fun imConfigReadsPhoneAndDriverIdFromImconfig_uidFromTheLoginStore() {
        val im = ImConfig.getInstance(app)
        assertNull(im.phone)
        assertEquals("0", im.driverId)
        // A non-numeric driver id gives uidLong 0 instead of throwing.
        prefs("imconfig").edit().putString("new_driver_id", "x1").commit()
        assertEquals(0L, im.uidLong)
        prefs("imconfig").edit().putString("driver_phone", "13800000000").putString("new_driver_id", "12345").commit()
        // The login uid "u9" differs from the numeric driver id, so uid comes from the login store
        // while uidLong and driverId come from "imconfig".
        UserStore.getInstance().login("tk", "u9", "139")
        assertEquals("13800000000", im.phone)
        assertEquals(12345L, im.uidLong)
        assertEquals("12345", im.driverId)
        assertEquals("u9", im.uid)
    }
}
