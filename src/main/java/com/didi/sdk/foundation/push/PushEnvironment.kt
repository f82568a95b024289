/*
 * Gives the push center one place to reach the app's login events, debug flag, sign-in state,
 * city, region and log. The city id text is parsed, so "12" gives 12, while null or non-numeric
 * text gives -1. Sequence bytes come back as a reversed new array, leaving the input untouched.
 */
package com.didi.sdk.foundation.push

import android.util.Log
import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.EventIdProvider
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.push.PushLog
import java.util.Locale

/** What the push center needs from the app: the session, its changes, the driver's city, logging. */
object PushEnvironment {
    /**
     * Listeners are held by EventIdProvider; remove one with the same instance.
     */
    fun addLoginListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) =
        EventIdProvider.getInstance().addLoginStateChangedListener(listener)

    fun removeLoginListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) =
        EventIdProvider.getInstance().removeLoginStateChangedListener(listener)

    fun isDebugMode(): Boolean = DebugSwitch.getInstance().isDebug()

    fun isLoggedIn(): Boolean = UserStore.getInstance().isLoggedIn()

    /**
     * Always logs at INFO level through PushLog.
     */
    fun log(tag: String, msg: String) = PushLog.log(Log.INFO, tag, msg)

    /** The driver's current city id, -1 while it is unknown. */
    fun getCityId(): Int = LocationInfo.getInstance().cityId?.toIntOrNull() ?: -1

    /** The country the driver's messages are stamped with: the device's region. */
    fun getCountry(): String = Locale.getDefault().country

    /** The push controller writes a sequence number low byte first; this gives it high byte first. */
    fun normalizeBytes(seq: ByteArray): ByteArray = seq.reversedArray()
}
