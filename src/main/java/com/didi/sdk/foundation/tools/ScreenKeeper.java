/*
 * Keeps the screen awake and lifts the keyguard for callers through one lazily created shared
 * instance. Callers acquire a screen-bright wake lock under a reason bit and release it per
 * reason, and the lock is dropped only once every reason bit is cleared. Separately, the keyguard
 * can be disabled while the screen is off. A lifecycle callback re-enables it when an activity
 * next resumes, and static helpers set or clear window flags that show an activity over the lock
 * screen.
 */
package com.didi.sdk.foundation.tools;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.view.WindowManager;

import com.didi.sdk.business.api.SimpleActivityLifecycleCallbacks;
import com.peltelin.driver.util.SystemServiceHelper;

public final class ScreenKeeper {

  /**
   * Each reason is a distinct power of two, so reasons can be combined in reasonMask and cleared
   * one at a time.
   */
  public static final int REASON_DEFAULT = 1;
  public static final int REASON_BACKGROUND = 1 << 1;
  public static final int REASON_CHARGING = 1 << 2;
  public static final int REASON_SCREEN = 1 << 3;
  public static final int REASON_ACTIVITY = 1 << 4;

  /**
   * All bits are set, so masking with it keeps every reason bit and the test in release is true
   * only when the mask is zero.
   */
  private static final int NO_REASON = -1;

  private static ScreenKeeper instance;

  private static final String WAKE_LOCK_TAG = ApplicationContextHelper.getPackageName() + ":WakeLock";

  private KeyguardManager.KeyguardLock keyguardLock;

  private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ResumeCallbacks();

  private int reasonMask = 0;

  private final PowerManager powerManager =
      (PowerManager) SystemServiceHelper.getSystemService(ApplicationContextHelper.getContext(), Context.POWER_SERVICE);
  /**
   * Turns the screen on when acquired and leaves it on briefly after release; the lock is
   * reference-counted by default, which acquire accounts for.
   */
  private final PowerManager.WakeLock wakeLock = powerManager
      .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
          | PowerManager.ON_AFTER_RELEASE, WAKE_LOCK_TAG);

  /**
   * Registered only while a keyguard lock is outstanding, so the first activity to resume restores
   * the keyguard.
   */
  private static class ResumeCallbacks extends SimpleActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
      ScreenKeeper.getInstance().reenableKeyguard();
    }
  }

  private ScreenKeeper() {
  }

  public static synchronized ScreenKeeper getInstance() {
    if (instance == null) {
      instance = new ScreenKeeper();
    }
    return instance;
  }

  public void disableKeyguardIfScreenOff() {
    if (isScreenOn()) {
      return;
    }

    disableKeyguard2();
  }

  public void acquire(int reason) {
    // Releasing first keeps the hold count at one, so a single release frees the lock however many
    // reasons called acquire; acquire(REASON_CHARGING) then acquire(REASON_SCREEN) gives mask 12
    // with one hold.
    if (wakeLock.isHeld()) {
      wakeLock.release();
    }
    reasonMask |= reason;
    wakeLock.acquire();
  }

  public void release(int reason) {
    // Clears only the given bits: with mask 12, release(REASON_CHARGING) leaves 8 and the lock
    // stays held, then release(REASON_SCREEN) leaves 0 and frees it.
    reasonMask &= ~reason;
    if ((reasonMask & NO_REASON) == 0) {
      if (wakeLock.isHeld()) {
        wakeLock.release();
      }
    }
  }

  public boolean isScreenOn() {
    return powerManager.isScreenOn();
  }

  /**
   * Disables the keyguard until the next activity is resumed.
   */
  private void disableKeyguard2() {
    // The keyguard is already disabled and waiting for a resume, so no second lock or callback
    // registration is made.
    if (keyguardLock != null) {
      return;
    }

    final Application app = ApplicationContextHelper.getApplication();
    KeyguardManager keyguardManager =
            (KeyguardManager) SystemServiceHelper.getSystemService(app, Context.KEYGUARD_SERVICE);
    if (keyguardManager == null) {
      return;
    }
    String tag;
    if (Build.MANUFACTURER.toLowerCase().startsWith("moto")
            || Build.MANUFACTURER.toLowerCase().startsWith("samsung")) {
      tag = "Charge";
    } else {
      tag = "Tag For Debug";
    }
    // Registering before disabling ensures the next resumed activity calls reenableKeyguard.
    app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    keyguardLock = keyguardManager.newKeyguardLock(tag);
    keyguardLock.disableKeyguard();
  }

  private void reenableKeyguard() {
    if (keyguardLock != null) {
      final Application app = ApplicationContextHelper.getApplication();
      app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
      keyguardLock.reenableKeyguard();
      // Clearing the field lets a later disableKeyguardIfScreenOff create a new lock.
      keyguardLock = null;
    }
  }

  /**
   * Show on top of the lock screen.
   */
  public static void showOverLockScreen(Activity activity) {
    if (activity != null) {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
              | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }
  }

  /**
   * Clear "Over Lock Screen".
   */
  public static void clearOverLockScreen(Activity activity) {
    if (activity != null) {
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
              | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }
  }
}
