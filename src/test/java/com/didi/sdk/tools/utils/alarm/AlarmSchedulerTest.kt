/*
 * Checks the alarm helpers against Robolectric's shadow AlarmManager: AlarmScheduler sets and
 * cancels a single wake-up alarm, CompatAlarmScheduler sets a repeating non-waking one, and the
 * device-model check is driven by ShadowBuild's model. Every call shares one PendingIntent, which
 * is what AlarmManager uses to match alarms.
 */
package com.didi.sdk.tools.utils.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AlarmSchedulerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * FLAG_IMMUTABLE is set because newer Android releases reject PendingIntents without a
     * mutability flag.
     */
    private val pi = PendingIntent.getBroadcast(context, 0, Intent("a3.alarm"), PendingIntent.FLAG_IMMUTABLE)

    @Test
    fun alarmReplacesTheEarlierOneForTheSameIntentAndCancels() {
        AlarmScheduler.setAlarm(context, 5000, pi)
        // The second call with the same PendingIntent replaces the first, leaving one alarm.
        AlarmScheduler.setAlarm(context, 9000, pi)
        assertEquals(1, alarms.scheduledAlarms.size)
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.peekNextScheduledAlarm()!!.type)
        // Cancelling by the same PendingIntent removes the only scheduled alarm.
        AlarmScheduler.cancelAlarm(context, pi)
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun listedDevicesGetNonWakingAlarms() {
        // The first delay is 1000 ms and the repeat interval is 60000 ms.
        CompatAlarmScheduler().setRepeatingAlarm(context, 1000, 60000, pi)
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.peekNextScheduledAlarm()!!.type)
        assertEquals(60000, alarms.peekNextScheduledAlarm()!!.interval)
        // A model string on the list is recognised, and one outside it is not.
        ShadowBuild.setModel("MI 9")
        assertTrue(AlarmScheduler.isXiaomiDevice())
        ShadowBuild.setModel("Pixel 8")
        assertFalse(AlarmScheduler.isXiaomiDevice())
    }
}
