/*
 * Gates and prepares performance collection at startup. initialize runs only in the process whose
 * name matches the one reported by SafeCollector. It loads the switches cached by the previous run
 * into static fields, computes the launch mode into LaunchStore.values, starts PerfScheme and then
 * wipes the cache. Ten seconds later, on the main thread, it fetches the Apollo switches again and
 * writes them back, so each launch uses the values saved by the one before it.
 */
package com.didi.tools.performance.safety;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.tools.performance.PerformanceKeys;
import com.didi.tools.performance.config.ApolloConfig;
import com.didi.tools.performance.config.PreferenceCache;
import com.didi.tools.performance.config.ProcessUtils;
import com.didi.tools.performance.launch.LaunchStore;
import com.didi.tools.performance.scheme.PerfScheme;
import com.didi.tools.performance.scheme.log.PerfLogger;
import com.didichuxing.security.safecollector.SafeCollector;
import com.peltelin.driver.util.SystemServiceHelper;

import java.util.List;
import java.util.Objects;

/**
 * App系统环境检测，若当前环境有异，则无需收集性能数据
 *
 */

public class SafetyMode {

    private Context context;

    /**
     * Static copies of the cached switches, set by loadConfig; the two flags stay false and
     * netConfig stays null until initialize runs in the matching process.
     */
    public static boolean pageSpeedEnable;
    public static boolean launchSpeedEnable;
    public static String netConfig;

    private SafetyMode() {}

    public void initialize(Context context) {
        String currentProcessName = ProcessUtils.getProcessName(context);
        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize currentProcessName " + currentProcessName);
        // Any other process returns here, leaving context unset, the static fields untouched and
        // the launch mode uncomputed.
        if (!currentProcessName.equals(SafeCollector.getProcessName(context))) {
            return;
        }
        this.context = context;
        // Order matters: loadConfig must read the cache before commitConfig clears it, otherwise
        // every switch would come back as its default.
        loadConfig();
        PerfScheme.getInstance().init(context);
        commitConfig();
        SafetyMode safetyMode = this;
        // This delayed write refills the cache that was cleared just above; if the process dies
        // within the 10000 ms delay, the next launch finds no keys and reads both flags as false
        // and netConfig as empty.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            safetyMode.saveConfig();
        }, 10000);
    }

    private void computeLaunchMode() {
        ActivityManager am = (ActivityManager) SystemServiceHelper.getService(context, Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> taskList = am.getAppTasks();
        int launchMode = PerformanceKeys.MODE_LAUNCH;
        // A null or empty task list is classed as a self start; otherwise the first task decides
        // whether the start counts as a pull or stays a normal launch.
        if (taskList == null || taskList.isEmpty()) {
            launchMode = PerformanceKeys.MODE_SELF_START;
        } else {
            ActivityManager.AppTask appTask = taskList.get(0);
            // A first task with no task info keeps MODE_LAUNCH; a base intent whose action is
            // anything but ACTION_MAIN, including null, marks the start as a pull.
            if (appTask.getTaskInfo() != null) {
                String action = appTask.getTaskInfo().baseIntent.getAction();
                PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize action " + action);
                if (!Objects.equals(action, Intent.ACTION_MAIN)) {
                    launchMode = PerformanceKeys.MODE_PULL;
                }
            }
        }
        //计算启动模式
        LaunchStore.values.put(PerformanceKeys.IMPORTANCE, -1);
        // These writes go straight into the shared LaunchStore.values map, and importance is fixed
        // at -1 just before them.
        LaunchStore.values.put(PerformanceKeys.LAUNCH_MODE, launchMode);
        LaunchStore.values.put(PerformanceKeys.LAUNCH_MODE_NAME, PerformanceKeys.modeName(launchMode));
        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize 启动模式 " + PerformanceKeys.modeName(launchMode));
    }

    private void loadConfig() {
        pageSpeedEnable = PreferenceCache.getInstance(context).getBoolean(PreferenceCache.PAGE_SPEED_ENABLE, false);
        launchSpeedEnable = PreferenceCache.getInstance(context).getBoolean(PreferenceCache.LAUNCH_SPEED_ENABLE, false);
        netConfig = PreferenceCache.getInstance(context).getString(PreferenceCache.NET_CONFIG, "");

        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize pageSpeedEnable " + pageSpeedEnable);
        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize launchSpeedEnable " + launchSpeedEnable);
        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize netConfig " + netConfig);

        computeLaunchMode();
    }

    private void saveConfig() {
        // Each Apollo call fetches the experiment again; an empty netConfig removes the NET_CONFIG
        // key through putString rather than storing an empty string.
        PreferenceCache.getInstance(context).putBoolean(PreferenceCache.PAGE_SPEED_ENABLE, ApolloConfig.isPageSpeedEnable());
        PreferenceCache.getInstance(context).putBoolean(PreferenceCache.LAUNCH_SPEED_ENABLE, ApolloConfig.isLaunchSpeedEnable());
        PreferenceCache.getInstance(context).putString(PreferenceCache.NET_CONFIG, ApolloConfig.getNetConfig());
    }

    private void commitConfig() {
        PreferenceCache.getInstance(context).clear();
    }

    /**
     * Holder idiom: the single instance is created on the first getInstance call, and class
     * initialization runs that creation only once.
     */
    private static class Holder {
        private static final SafetyMode INSTANCE = new SafetyMode();
    }

    public static SafetyMode getInstance() {
        return Holder.INSTANCE;
    }
}
