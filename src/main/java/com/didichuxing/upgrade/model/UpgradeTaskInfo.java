/*
 * Plain holder whose public fields start at null or 0.
 */
package com.didichuxing.upgrade.model;

/** One upgrade task as the update server describes it. */
public class UpgradeTaskInfo {
    public String taskId;
    public int updateType;
    public String versionId;
}
