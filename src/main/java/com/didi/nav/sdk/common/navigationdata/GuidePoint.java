/*
 * Mutable holder for a map position, an int kind, and start and end index fields.
 */
package com.didi.nav.sdk.common.navigationdata;

import com.didi.map.outer.model.LatLng;

public class GuidePoint {
    public LatLng position;
    public int kind;
    public int startIndex;
    public int endIndex;
}
