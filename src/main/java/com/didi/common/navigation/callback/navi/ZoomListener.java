/*
 * Callback that receives the new zoom level as a float.
 */
package com.didi.common.navigation.callback.navi;

public interface ZoomListener {
    void onZoomChanged(float zoom);
}
