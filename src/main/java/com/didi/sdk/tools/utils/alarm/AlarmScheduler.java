package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.SafeCollector;

/**
 * Static facade that picks one scheduler per process, based on device manufacturer and model, and
 * forwards every call to it.
 */
public final class AlarmScheduler {
    private static volatile BaseAlarmScheduler instance;

    /**
     * Start to execute the alarm with the specified delay, measured in
     * elapsed time; the alarm does not wake up the device.
     *
     * @param delayInMilliseconds
     *            delay in milliseconds for starting the alarm
     * @param pi
     *            Pending intent to call the desired receiver to perform the
     *            task.
     */
    public static void setWakeupAlarm(Context context, long delayInMilliseconds, PendingIntent pi) {
        // Despite the name, this schedules with ELAPSED_REALTIME, which does not wake the device.
        getInstance().setWakeupAlarm(context, delayInMilliseconds, pi);
    }

    /**
     * Start to execute the alarm with the specified delay. The difference
     * from {@link #setWakeupAlarm(Context, long, PendingIntent)} is that this
     * alarm wakes up the device.
     *
     * @param delayInMilliseconds
     *            delay in milliseconds for starting the alarm
     * @param pi
     *            Pending intent to call the desired receiver to perform the
     *            task.
     */
    public static void setAlarm(Context context, long delayInMilliseconds, PendingIntent pi) {
        getInstance().setAlarm(context, delayInMilliseconds, pi);
    }

    /**
     * Run an alarm periodically, measured in elapsed time; the alarm does
     * not wake up the device.
     *
     * @param delayInMilliseconds
     *            delay in milliseconds for starting the alarm
     * @param intervalMillis
     *            period time in milliseconds
     * @param pi
     *            Pending intent to call the desired receiver to perform the
     *            task.
     */
    public static void setRepeatingWakeupAlarm(Context context, long delayInMilliseconds, long intervalMillis, PendingIntent pi) {
        getInstance().setRepeatingWakeupAlarm(context, delayInMilliseconds, intervalMillis, pi);
    }

    /**
     * Run an alarm periodically. The difference from
     * {@link #setRepeatingWakeupAlarm(Context, long, long, PendingIntent)} is
     * that this alarm wakes up the device.
     *
     * @param delayInMilliseconds
     *            delay in milliseconds for starting the alarm
     * @param intervalMillis
     *            period time in milliseconds
     * @param pi
     *            Pending intent to call the desired receiver to perform the
     *            task.
     */
    public static void setRepeatingAlarm(Context context, long delayInMilliseconds, long intervalMillis, PendingIntent pi) {
        getInstance().setRepeatingAlarm(context,delayInMilliseconds, intervalMillis, pi);
    }

    public static void cancelAlarm(Context context, PendingIntent pi) {
        getInstance().cancelAlarm(context, pi);
    }

    /**
     * Synchronized so concurrent first calls create only one scheduler; after that the choice is
     * fixed for the process lifetime.
     */
    private static synchronized BaseAlarmScheduler getInstance() {
        if (instance == null) {
            // Xiaomi devices, the K-TOUCH S2 model and HUAWEI manufacturers get the compat
            // scheduler, so their wakeup requests never wake the device.
            if (isXiaomiDevice()
                    ||    "K-TOUCH S2".equalsIgnoreCase(SafeCollector.getModel())
                    ||    "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                instance = new CompatAlarmScheduler();
            } else {
                instance = new BaseAlarmScheduler();
            }
        }
        return instance;
    }

    /**
     * Check if the cellphone is Xiaomi or not.
     */
    static boolean isXiaomiDevice() {
        // Matches either the manufacturer name, ignoring case, or a model starting with "MI" or
        // "mi"; mixed-case prefixes such as "Mi" do not match.
        String brand = Build.MANUFACTURER;
        return "xiaomi".equalsIgnoreCase(brand) ||
                SafeCollector.getModel().startsWith("MI") || SafeCollector.getModel().startsWith("mi");
    }

    /**
     * Only static use is intended.
     */
    private AlarmScheduler() {

    }
}
