// Stand-in for the common-map SDK: the map vendors a map can be drawn by.
package com.didi.common.map;

public enum MapVendor {
    DIDI, DMAP_ONLY, TENCENT, AMAP, GOOGLE, EMPTY_MAP
}
