/*
 * Callback that receives a bearing, a coordinate and a 3D flag when the location changes.
 */
package com.didi.common.navigation.callback.listener;

import com.didi.common.map.model.LatLng;

public interface LocationListener {
    void onLocationChanged(float bearing, LatLng sCoord, boolean is3D);
}
