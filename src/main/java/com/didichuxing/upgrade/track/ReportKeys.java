/*
 * Collects the parameter names used in upgrade tracking events; fileProviderSuffix is different,
 * since it is appended to the package name to form the FileProvider authority for the install
 * intent.
 */
package com.didichuxing.upgrade.track;

public interface ReportKeys {

    String versionId = "version_id";
    String errorReason = "error_reason";
    String network = "network";
    String retryTimes = "retry_times";
    String updateType = "update_type";
    String ip = "ip";
    String timeLong = "time_long";
    String operator = "operator";
    String fileProviderSuffix = ".mas.upgrade.fileProvider";
    String downloadType = "download_type";
    String taskId = "task_id";
    String retryReason  = "retry_reason";
    String errorCode  = "error_code";
}
