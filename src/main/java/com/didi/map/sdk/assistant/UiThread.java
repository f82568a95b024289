/*
 * Static helpers that run or schedule Runnables on the main thread through one Handler, bound to
 * the main Looper when the class loads. The run and post methods ignore null runnables.
 */
package com.didi.map.sdk.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UiThread {

    private static final Handler mainHandler =
                new Handler(Looper.getMainLooper());

    public static Looper getMainLooper() {
        return mainHandler.getLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (runnable != null) {
            // On the main thread the runnable runs at once, before this method returns; from any
            // other thread it is queued.
            if (Looper.myLooper() == mainHandler.getLooper()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }

    public static void post(Runnable runnable) {
        if (runnable != null) {
            mainHandler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delay) {
        // A negative delay is dropped silently, not run immediately.
        if (runnable != null && delay >= 0) {
            mainHandler.postDelayed(runnable, delay);
        }
    }

    public static void postWhatDelayed(int what, Runnable runnable, long delay) {
        if (runnable != null && delay >= 0) {
            // Tagging the message with what lets removeMessages(what) cancel it without holding a
            // reference to the runnable.
            Message msg = Message.obtain(mainHandler, runnable);
            msg.what = what;
            mainHandler.sendMessageDelayed(msg, delay);
        }
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static void removeMessages(int what) {
        mainHandler.removeMessages(what);
    }
}
