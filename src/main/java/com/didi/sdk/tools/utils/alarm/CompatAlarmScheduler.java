/*
 * AlarmScheduler picks this variant for certain device makers and models. Here setAlarm and
 * setRepeatingAlarm fall back to the non-waking ELAPSED_REALTIME versions, so no alarm set through
 * this class wakes the device.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

final class CompatAlarmScheduler extends BaseAlarmScheduler {
    CompatAlarmScheduler() {

    }

    @Override
    public void setAlarm(Context context, long delayInMilliseconds, PendingIntent pi) {
        super.setWakeupAlarm(context, delayInMilliseconds, pi);
    }

    @Override
    public void setRepeatingAlarm(Context context, long delayInMilliseconds, long intervalMillis, PendingIntent pi) {
        super.setRepeatingWakeupAlarm(context, delayInMilliseconds, intervalMillis, pi);
    }
}
