/*
 * Reports upgrade anomalies to tracking as the event tech_upgrade_abnormal_data, tagging each
 * report with api_type and the SDK version. The switch report carries a fixed exceptional_key. The
 * v2 report takes its key from the caller and adds the task, update type and version IDs.
 */
package com.didichuxing.upgrade.track;

import com.didichuxing.upgrade.UpgradeBuildInfo;
import com.didichuxing.upgrade.model.UpgradeTaskInfo;

import java.util.HashMap;
import java.util.Map;

public class AbnormalDataReporter {

    /**
     * 上报 switch 异常上报
     */
    public static void reportSwitchAbnormal() {
        Map<String, Object> map = new HashMap<>();
        map.put("api_type", "switch");
        map.put("exceptional_key", "update");
        map.put("sdk_version", UpgradeBuildInfo.SDK_VERSION);
        OmegaTracker.getInstance().trackEventWithParams("tech_upgrade_abnormal_data", map);
    }

    /**
     * 上报 v2 请求的异常上报
     *
     * @param taskInfo 请求对象，task_id、update_type、version_id 取自其中
     * @param exceptionKey 异常key
     */
    public static void reportAbnormal(UpgradeTaskInfo taskInfo, String exceptionKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("api_type", "v2");
        map.put("exceptional_key", exceptionKey);
        map.put("sdk_version", UpgradeBuildInfo.SDK_VERSION);
        // taskInfo must not be null, because its fields are read directly.
        map.put(ReportKeys.taskId, taskInfo.taskId);
        map.put(ReportKeys.updateType, taskInfo.updateType);
        map.put(ReportKeys.versionId, taskInfo.versionId);

        OmegaTracker.getInstance().trackEventWithParams("tech_upgrade_abnormal_data", map);
    }
}
