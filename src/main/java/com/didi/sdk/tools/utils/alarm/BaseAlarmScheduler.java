/*
 * Schedules, replaces and cancels AlarmManager alarms on the elapsed-realtime clock. Each method
 * returns silently when the context, the pending intent or the alarm service is null. Each set
 * method first cancels any alarm held by the same PendingIntent, so a repeat call replaces it.
 * setWakeupAlarm and setRepeatingWakeupAlarm use ELAPSED_REALTIME, which does not wake a sleeping
 * device, while setAlarm and setRepeatingAlarm use ELAPSED_REALTIME_WAKEUP.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.peltelin.driver.util.SystemServiceHelper;

class BaseAlarmScheduler {
    public void setWakeupAlarm(Context context, long delayInMilliseconds, PendingIntent pi) {
        if (context != null && pi != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServiceHelper.getSystemService(context, Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            // Dropping any alarm that matches this PendingIntent first keeps one pending alarm per
            // intent.
            alarmManager.cancel(pi);
            // The trigger is an absolute elapsed time: at elapsedRealtime 50000 with a 3000 ms
            // delay, the alarm fires at 53000.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+delayInMilliseconds, pi);
        }
    }

    public void setAlarm(Context context, long delayInMilliseconds, PendingIntent pi) {
        if (context != null && pi != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServiceHelper.getSystemService(context, Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            alarmManager.cancel(pi);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+delayInMilliseconds, pi);
        }
    }

    public void setRepeatingWakeupAlarm(Context context, long delayInMilliseconds, long intervalMillis, PendingIntent pi) {
        if (context != null && pi != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServiceHelper.getSystemService(context, Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            alarmManager.cancel(pi);
            // With delay 1000 and interval 60000, the alarm first fires at now+1000 and then every
            // 60000 ms.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime()+delayInMilliseconds, intervalMillis, pi);
        }
    }

    public void setRepeatingAlarm(Context context, long delayInMilliseconds, long intervalMillis, PendingIntent pi) {
        if (context != null && pi != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServiceHelper.getSystemService(context, Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            alarmManager.cancel(pi);
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+delayInMilliseconds, intervalMillis, pi);
        }
    }

    /**
     * Removes any alarm registered for this PendingIntent without scheduling a new one.
     */
    public void cancelAlarm(Context context, PendingIntent pi) {
        if (context != null && pi != null) {
            AlarmManager alarmManager = (AlarmManager) SystemServiceHelper.getSystemService(context, Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            alarmManager.cancel(pi);
        }
    }
}
