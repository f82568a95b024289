// Stand-in for the common-map SDK: makes the map of one vendor; vendors register theirs with the SPI service loader.
package com.didi.common.map;

import android.content.Context;

import com.didi.common.map.internal.BaseMap;

public interface MapFactory {
    BaseMap createMap(Context context, boolean b);

    MapVendor getVendor();
}
