/*
 * Sends a crash-monitor event through OmegaSDK.trackEvent. The event carries one key/value pair
 * from the caller, the device model and the wall-clock time. Sending is gated by a sample rate
 * that is read once from the config call keyed by uploadControlKey and then cached in a static
 * field. Each report is then passed to SampleDecider, so it goes out with probability rate/1000.
 */
package com.didi.flp.v2.monitor;

import com.didichuxing.apollo.sdk.neheetdurhrdhskwfexta;
import com.didichuxing.apollo.sdk.neheetdurhrdzlrpvol_2;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.neheetdurhrdsjvdwnfzy;

import java.util.HashMap;

public class CrashMonitorOmegaUtils {
    private static final int unsetValue = -1;
    private static final int disabledValue = 0;

    private static final String crashMonitorEventId = "pub_loc_crash_monitor_bt";

    // 用于缓存sample采样率
    // 避免重复从apollo取
    private static int cachedSampleRate = unsetValue;

    private static final String sampleKey = "sample";

    private static boolean isUploadEnabled() {
        if (unsetValue == cachedSampleRate) {
            neheetdurhrdhskwfexta sampleExpResult = neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(uploadControlKey);
            if (sampleExpResult.neheetdurhrdcqvpg()) {
                cachedSampleRate = sampleExpResult.neheetdurhrdbxslpkj().neheetdurhrdzlrpvol(sampleKey, 0);
            } else {
                cachedSampleRate = 0; // 未命中实验时采样率置为0
            }
        }
        if (disabledValue == cachedSampleRate || unsetValue == cachedSampleRate) {
            return false; // 未开启omega收集
        }

        return SampleDecider.isSampled(cachedSampleRate);
    }

    private static final String uploadControlKey = "loc_crash_monitor_omega_upload_control";

    public static final String eskfWorkThreadName = "eskf_work_thread";
    public static final String v3WorkThreadName = "flp_v3_work_thread";
    public static final String internalThreadName = "flp_internal_thread";

    /**
     * Because the method is synchronized on the class, the lazy fill of cachedSampleRate in
     * isUploadEnabled runs one caller at a time. For example, with a cached rate of 50, about 5%
     * of calls send an event.
     */
    public static synchronized void reportCrashEvent(String paramKey, String paramVal) {
        // 自己专门的监控实验
        if (isUploadEnabled()) {
            HashMap<String, Object> omg_map = new HashMap<>();
            omg_map.put(paramKey, paramVal);
            omg_map.put("device_model", neheetdurhrdsjvdwnfzy.neheetdurhrdovwhjauvc());
            omg_map.put("sys_time_stamp_ms", System.currentTimeMillis());

            OmegaSDK.trackEvent(crashMonitorEventId, omg_map);
        }
    }
}
