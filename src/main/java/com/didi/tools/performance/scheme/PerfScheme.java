/*
 * init stamps the launch start and registers lifecycle callbacks once per application; the
 * callbacks record each activity's creation time and, on its first resume, pass the elapsed time
 * to pageShown. pageShown reports the launch once, on the first page, and page events as the
 * switch allows. All state lives in the single INSTANCE.
 */
package com.didi.tools.performance.scheme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.didi.tools.performance.PerformanceKeys;
import com.didi.tools.performance.launch.LaunchStore;
import com.didi.tools.performance.safety.SafetyMode;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Times each page from creation to its first resume: the first page ends the launch
 * ({@link LaunchStore#report}), and with page speed monitoring on every page is sent as a
 * {@link PerformanceKeys#TECH_DAGGER_PAGE} event.
 */
public class PerfScheme {

    private static final PerfScheme INSTANCE = new PerfScheme();

    /**
     * Weak keys, so activities that are destroyed before resuming don't stay in the map.
     */
    private final Map<Activity, Long> created = new WeakHashMap<>();
    private long initTime;
    private boolean launchDone;
    private Application followed;

    public static PerfScheme getInstance() {
        return INSTANCE;
    }

    /** Starts timing a launch; the pages of [context]'s application are followed from now on. */
    public void init(Context context) {
        initTime = SystemClock.uptimeMillis();
        // Calling init again starts a new launch measurement; the next shown page ends it.
        launchDone = false;
        LaunchStore.recordTime(PerformanceKeys.PROCESS_1, System.currentTimeMillis());
        Application app = (Application) context.getApplicationContext();
        // Same application already followed: no second registration, which would report every page
        // twice.
        if (app == followed) {
            return;
        }
        followed = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.put(activity, SystemClock.uptimeMillis());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Removing the entry means only the first resume after creation is timed; later
                // resumes find nothing.
                Long start = created.remove(activity);
                if (start != null) {
                    // Created at 1000 ms and resumed at 1350 ms uptime gives a cost of 350.
                    pageShown(activity.getClass().getName(), SystemClock.uptimeMillis() - start);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    private void pageShown(String name, long cost) {
        if (!launchDone) {
            launchDone = true;
            Map<String, Object> launch = new HashMap<>();
            launch.put(PerformanceKeys.MAIN_PAGE_NAME, name);
            // Measured from init, not from page creation: init at 200 and first page shown at 1700
            // gives 1500.
            launch.put(PerformanceKeys.FIRST_LOAD_COST, SystemClock.uptimeMillis() - initTime);
            LaunchStore.report(launch);
        }
        // The launch report above is sent regardless of this switch; LaunchStore checks its own.
        if (SafetyMode.pageSpeedEnable) {
            Map<String, Object> page = new HashMap<>();
            page.put(PerformanceKeys.NAME, name);
            page.put(PerformanceKeys.PAGE_TOTAL_COST, cost);
            OmegaSDK.trackEvent(PerformanceKeys.TECH_DAGGER_PAGE, page);
        }
    }
}
