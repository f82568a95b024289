/*
 * Shared static upload state: four int counters, a last-update timestamp and a dirty flag. Helpers
 * report whether any counter is positive and zero all of them.
 */
package com.didi.flp.v2.monitor;

import java.util.Arrays;

public class UploadStateHolder {

    /**
     * Counters at zero or below count as unset here, and a null array returns false.
     */
    public static boolean hasNonZeroCounter() {
        if (counters != null) {
            for (int i = 0; i < counters.length; i++) {
                if (counters[i] > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void resetCounters() {
        Arrays.fill(counters, 0);
    }

    public static final long defaultIntervalMs = 900000L;

    public static int[] counters = new int[4];

    public static long lastUpdateTs = 0;
    public static boolean isDirty = false;
}
