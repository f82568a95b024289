/*
 * Samples system and process memory figures while DriverOrderState.driverState is 4 and an order
 * id is present, and sends each sample as one event. Sampling happens at most once per sampleTime
 * ms, inside a window that opens startDelayTime ms after the order's base timestamp and lasts
 * maxCollectTime ms. onGpsTimestamp is the entry point and resets the base whenever the state is
 * not 4. The three timing fields start at -1, which blocks collection, until refreshCollectParams
 * copies them from the config keyed by paramsConfigKey. Each sample that passes the timing checks
 * is then also subject to the cached sample rate.
 */
package com.didi.flp.v2.monitor;

import android.text.TextUtils;

import com.didi.flp.v2.DriverOrderState;
import com.didi.vdr.VdrConfig;
import com.didi.vdr.memory.MemoryInfoUtils;
import com.didichuxing.apollo.sdk.neheetdurhrdhskwfexta;
import com.didichuxing.apollo.sdk.neheetdurhrdzlrpvol_2;
import com.didichuxing.neheetdurhrdzlrpvol.neheetdurhrdzlrpvol.neheetdurhrdcqvpg;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.neheetdurhrdsjvdwnfzy;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryCollectOmegaUtils {
    private static final int unsetValue = -1;
    private static final int disabledValue = 0;

    /**
     * Start of the current order's window; 0 means it is not set.
     */
    public static long baseTimestamp = 0;
    /**
     * Last timestamp that passed the timing checks. It is updated even when the sample rate then
     * drops the sample.
     */
    public static long lastUploadTs = 0;

    private static final String sampleKey = "sample";

    // 用于缓存sample采样率
    // 避免重复从apollo取
    private static int cachedSampleRate = unsetValue;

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

    private static final String uploadControlKey = "loc_memory_collect_upload_control";

    private static final String paramsConfigKey = "loc_memory_collect_params_config";

    private static final String sampleTimeKey = "sample_time";   // 采样时间间隔
    public static int sampleTime = -1;

    private static final String maxCollectTimeKey = "max_collect_time"; // 最大收集时间
    public static int maxCollectTime = -1;

    private static final String startDelayTimeKey = "collect_start_delay_time"; // 起始延迟收集时间
    public static int startDelayTime = -1;

    public static String lastOrderId = "";

    public static final String memoryCollectEventId = "pub_loc_memory_collect_bt";

    /**
     * Returns {sampleTime, maxCollectTime, startDelayTime} in that order, with 10000, 180000 and
     * 60000 passed as fallbacks. It returns null when the config check fails.
     */
    public static int[] getCollectParams() {
        neheetdurhrdhskwfexta paramResult = neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(paramsConfigKey);
        if (paramResult.neheetdurhrdcqvpg()) {
            int sampleTime = paramResult.neheetdurhrdbxslpkj().neheetdurhrdzlrpvol(sampleTimeKey, 10000);  //10s
            int maxCollectTime = paramResult.neheetdurhrdbxslpkj().neheetdurhrdzlrpvol(maxCollectTimeKey, 180000); //3min
            int startDelayTime = paramResult.neheetdurhrdbxslpkj().neheetdurhrdzlrpvol(startDelayTimeKey, 60000);  //1min
            return new int[]{sampleTime, maxCollectTime, startDelayTime};
        }
        return null;
    }

    /**
     * On null the fields keep their previous values. At startup those values are -1, which makes
     * uploadMemoryData return early.
     */
    public static void refreshCollectParams() {
        int[] params = getCollectParams();
        if (params != null) {
            sampleTime = params[0];
            maxCollectTime = params[1];
            startDelayTime = params[2];
            neheetdurhrdcqvpg.neheetdurhrdzlrpvol().neheetdurhrdcqvpg("MemoryCollectOmegaUtils::getLocMemoryCollectParams:" + sampleTime
                    + "," + maxCollectTime + "," + startDelayTime);
        }
    }

    public static void uploadMemoryData(long uploadTs) {
        if (TextUtils.isEmpty(DriverOrderState.orderId)) {
            // 没有订单号时不收集
            return;
        }
        // A change of order id restarts the window at this timestamp.
        if (baseTimestamp == 0 || !TextUtils.equals(DriverOrderState.orderId, lastOrderId)) {
            baseTimestamp = uploadTs;
        }

        //为了做区分定义变量来存储上次的订单id
        lastOrderId = DriverOrderState.orderId;
        int sampleTime = MemoryCollectOmegaUtils.sampleTime;
        int maxCollectTime = MemoryCollectOmegaUtils.maxCollectTime;
        int startDelayTime = MemoryCollectOmegaUtils.startDelayTime;
        // Worked example with base 100000 and the default values: ts 160000 fails because the
        // delay check is strict, 160001 passes, and any ts of 340000 or more fails. Each pass also
        // needs a gap of more than 10000 ms after lastUploadTs.
        if (sampleTime <= 0 || maxCollectTime <= 0 || startDelayTime <= 0
                || (uploadTs - lastUploadTs <= sampleTime)
                || (uploadTs - baseTimestamp <= startDelayTime)
                || (uploadTs - baseTimestamp >= maxCollectTime + startDelayTime))
            return;

        // This is set before the sampling check, so a dropped sample still uses up its slot and
        // the next try waits another sampleTime.
        lastUploadTs = uploadTs;
        if (!isUploadEnabled()) // 看上报日志是否需要进行采样
            return;

        HashMap<String, Object> om_map = new HashMap<>();
        double m_total_val = -1.0;  //单位mb
        double m_available_val = -1.0;
        String proc_memory_info = MemoryInfoUtils.readProcMemInfo();
        if (!TextUtils.isEmpty(proc_memory_info)) {
            // Each find() matches one line through the alternation. Only group 1 (MemTotal) and
            // group 3 (MemAvailable) are read; the other lines match but are ignored. If a line
            // repeats, the last match wins.
            Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|" +
                            "MemFree:\\s+(\\d+) kB|" +
                            "MemAvailable:\\s+(\\d+) kB|" +
                            "Buffers:\\s+(\\d+) kB|" +
                            "Cached:\\s+(\\d+) kB");
            if (pattern != null) {
                Matcher matcher = pattern.matcher(proc_memory_info);
                if (matcher != null) {
                    long total = 0;
                    long available = 0;
                    while (matcher.find()) {
                        if (matcher.group(1) != null) { // group(1) = match from the first '()' in REG expression
                            total = Long.parseLong(matcher.group(1));
                        }
                        if (matcher.group(3) != null) {
                            available = Long.parseLong(matcher.group(3));
                        }
                    }
                    // Converts kB to MB rounded to two decimals: 2048000 kB gives 2000.0 and 1536
                    // kB gives 1.5. If a line is missing, the value becomes 0.0; it stays -1.0
                    // only when the meminfo text is empty.
                    m_total_val = Math.round(total / 1024.0 * 100.0) / 100.0;
                    m_available_val = Math.round(available / 1024.0 * 100.0) / 100.0;
                } else {
                    neheetdurhrdcqvpg.neheetdurhrdzlrpvol().neheetdurhrdcqvpg("MemoryInfoUtils::matcher is null");
                }
            } else {
                neheetdurhrdcqvpg.neheetdurhrdzlrpvol().neheetdurhrdcqvpg("MemoryInfoUtils::pattern is null");
            }
        }
        // Converts bytes to MB rounded to two decimals, so 268435456 bytes gives 256.0.
        double vm_heap_size_val = Math.round(MemoryInfoUtils.getMaxMemory() / (1.0 * 1024 * 1024) * 100.0) / 100.0; //VM总可用内存，计算单位Byte
        double vm_total_heap_val = Math.round(MemoryInfoUtils.getTotalMemory() / (1.0 * 1024 * 1024) * 100.0) / 100.0;
        double vm_free_heap_val = Math.round(MemoryInfoUtils.getFreeMemory() / (1.0 * 1024 * 1024) * 100.0) / 100.0;
        double vm_used_heap_val = Math.round(MemoryInfoUtils.getUsedMemory() / (1.0 * 1024 * 1024) * 100.0) / 100.0;
        double nativeHeapSize = Math.round(MemoryInfoUtils.getNativeHeapSize() / (1.0 * 1024 * 1024) * 100.0) / 100.0;
        double nativeHeapAllocatedSize = Math.round(MemoryInfoUtils.getNativeHeapAllocatedSize() / (1.0 * 1024 * 1024) * 100.0) / 100.0;
        double nativeHeapFreeSize = Math.round(MemoryInfoUtils.getNativeHeapFreeSize() /
                (1.0 * 1024 * 1024) * 100.0) / 100.0;
        // The result is the difference of two rounded values, so floating-point error can leave
        // more than two decimals.
        double nativeHeapUsedSize = nativeHeapAllocatedSize - nativeHeapFreeSize;
        om_map.put("ad_sys_mem_total", m_total_val);
        om_map.put("ad_sys_mem_available", m_available_val);
        om_map.put("ad_app_mem_vm_heap_limit", vm_heap_size_val);
        om_map.put("ad_app_mem_total_vm_heap", vm_total_heap_val);
        om_map.put("ad_app_mem_free_vm_heap", vm_free_heap_val);
        om_map.put("ad_app_mem_used_vm_heap", vm_used_heap_val);
        om_map.put("ad_app_mem_nati_heap", nativeHeapSize);
        om_map.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocatedSize);
        om_map.put("ad_app_mem_nati_heap_free", nativeHeapFreeSize);
        om_map.put("ad_app_mem_nati_heap_used", nativeHeapUsedSize);
        // Holds the timestamp passed in, not the wall-clock time.
        om_map.put("gps_time_stamps", uploadTs);

        om_map.put("device_model", neheetdurhrdsjvdwnfzy.neheetdurhrdovwhjauvc());
        om_map.put("driver_state", DriverOrderState.driverState);
        if (DriverOrderState.orderId != null) {
            om_map.put("o_id", DriverOrderState.orderId);//上传orderid
        }
        om_map.put("is_back_ground", neheetdurhrdsjvdwnfzy.neheetdurhrdrxpkdoteo());
        om_map.put("is_eskf_version", VdrConfig.getEskfVersion());

        neheetdurhrdcqvpg.neheetdurhrdzlrpvol().neheetdurhrdcqvpg("MemoryCollectOmegaUtils::uploadMemoryDataOmega success:" + uploadTs
                + "," + m_total_val + "," + m_available_val + "," + vm_heap_size_val + "," + vm_total_heap_val
                + "," + vm_free_heap_val + "," + vm_used_heap_val + "," + nativeHeapAllocatedSize + "," + nativeHeapSize
                + "," + nativeHeapFreeSize + "," + nativeHeapUsedSize);
        OmegaSDK.trackEvent(memoryCollectEventId, om_map);
    }

    /**
     * Timestamps of 0 or less are ignored and leave baseTimestamp unchanged. Any state other than
     * 4 clears the base, so returning to state 4 opens a new window even for the same order.
     */
    public static void onGpsTimestamp(long timestamp) {
        if (timestamp <= 0) {
            return;
        }
        if (DriverOrderState.driverState == 4) {
            uploadMemoryData(timestamp);
        } else {
            baseTimestamp = 0;
        }
    }
}
