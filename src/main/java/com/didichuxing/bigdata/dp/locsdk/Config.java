package com.didichuxing.bigdata.dp.locsdk;

import com.didi.flp.FusionLocationProvider;

/**
 * Runtime state of the location SDK.
 */
public class Config {

    /**
     * The fused-location provider once it has been created, else null.
     */
    public static volatile FusionLocationProvider fusionLocationProvider;
}
