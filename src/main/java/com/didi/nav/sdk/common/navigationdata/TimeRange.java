/*
 * Mutable base class that holds update, start and end times as longs, all 0 until assigned;
 * RouteKey inherits these fields.
 */
package com.didi.nav.sdk.common.navigationdata;

public class TimeRange {
    public long updateTime;
    public long startTime;
    public long endTime;
}
