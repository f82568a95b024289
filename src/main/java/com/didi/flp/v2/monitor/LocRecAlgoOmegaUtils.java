/*
 * Counts the locations received and records every gap of at least 1.5 s between consecutive
 * location timestamps. Once 15 minutes of location time have passed, it sends one summary event
 * and starts a new window. All state is public and static; onLocation drives it, resetTimestamps
 * restarts the timing and resetCounts clears the window. Time is taken from each location's ts,
 * not from the wall clock.
 */
package com.didi.flp.v2.monitor;

import com.didi.flp.utils.LogUtils;
import com.didi.flp.v2.DriverOrderState;
import com.didi.vdr.VdrConfig;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.neheetdurhrdsjvdwnfzy;

import java.util.HashMap;

public class LocRecAlgoOmegaUtils {

    // 上报间隔，15分钟
    public static final long reportIntervalMs = 900000L;

    // 上报间隔内收到的定位次数
    public static int locTotalCount = 0;
    // 与上一个定位间隔不小于1.5秒的记录：上一个定位时间戳 -> 间隔时长
    public static HashMap<Long/*时间戳*/, Long/*时长*/> delayInfoMap = new HashMap<>();
    public static long lastLocTs = 0;

    public static final String recvFromAlgoEventId = "pub_loc_receive_from_algo_bt";
    public static final long minIntervalMs = 1500;

    public static void onLocation(DidiVDRLocation didiVDRLocation) {
        locTotalCount++;
        // On the first call lastLocTs is 0, so delta equals the raw ts. The lastLocTs > 0 guard
        // keeps that value out of the map.
        long delta = didiVDRLocation.ts - lastLocTs;
        if (lastLocTs > 0 && delta >= minIntervalMs) {
            delayInfoMap.put(lastLocTs, delta);
        }
        lastLocTs = didiVDRLocation.ts;
        // The first location only sets lastOmegaUploadTime through the else branch, so the first
        // report waits for a fix at least 900000 ms later. The window restarts even when Omega is
        // disabled, so counts never carry over into the next window.
        if (lastOmegaUploadTime != 0 && (didiVDRLocation.ts - lastOmegaUploadTime) >= reportIntervalMs) {
            if (VdrConfig.isOmegaEnabled()) {
                HashMap<String, Object> omg_map = new HashMap<>();
                omg_map.put("loc_total_count", locTotalCount);
                if (!delayInfoMap.isEmpty()) {
                    omg_map.put("delay_info_array", delayInfoMap.toString());
                }
                omg_map.put("device_model", neheetdurhrdsjvdwnfzy.neheetdurhrdovwhjauvc());
                omg_map.put("order_id", DriverOrderState.orderId);//上传orderid
                omg_map.put("driver_state", DriverOrderState.driverState);
                omg_map.put("is_back_ground", neheetdurhrdsjvdwnfzy.neheetdurhrdrxpkdoteo());
                OmegaSDK.trackEvent(recvFromAlgoEventId, omg_map);
            }
            lastOmegaUploadTime = didiVDRLocation.ts;
            resetCounts();
        } else if (lastOmegaUploadTime==0) {
            LogUtils.info("LocRecAlgoOmegaUtils lastOmegaUploadTime is zero,not upload"+didiVDRLocation.ts);
            lastOmegaUploadTime=didiVDRLocation.ts;
        }
    }

    // 上次上报omega时间
    public static long lastOmegaUploadTime = 0;

    /**
     * After this call, the next onLocation records no gap and only restarts the window timer.
     * locTotalCount and delayInfoMap keep their contents until the next report.
     */
    public static void resetTimestamps() {
        lastOmegaUploadTime = 0;
        lastLocTs = 0;
    }

    public static void resetCounts() {
        locTotalCount = 0;
        delayInfoMap.clear();
    }
}
