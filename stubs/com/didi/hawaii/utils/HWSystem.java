// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): its clock.
package com.didi.hawaii.utils;

public class HWSystem {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
