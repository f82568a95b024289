/*
 * Namespace of plain holders. LocWifiInfo's public fields are set directly; the strings start null
 * and level and time_diff start at 0.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * Data records the location SDK collects next to the fixes.
 */
public class LocDataDef {

    /**
     * One scanned Wi-Fi access point.
     */
    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        /** Milliseconds between the scan and the fix it goes with. */
        public long time_diff;
    }
}
