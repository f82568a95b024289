package com.didi.flp.v2.monitor;

import java.util.Random;

/**
 * Makes an independent draw from one static Random for each call, shared by every caller.
 */
public class SampleDecider {

    private static final Random random = new Random();

    /**
     * 采样条件满足时返回true
     * th/1000概率满足条件
     *
     * @param th [0,1000]
     * @return th>=1000返回true
     * th<=0返回false
     */
    public static boolean isSampled(int th) {
        if (th >= 1000) {
            return true;
        }
        if (th <= 0) {
            return false;
        }
        // nextInt(1000) yields 0 to 999, so th = 1 passes only on a draw of 0, which is 1 in 1000.
        int r = random.nextInt(1000);
        return r < th;
    }
}
