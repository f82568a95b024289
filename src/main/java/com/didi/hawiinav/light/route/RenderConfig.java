/*
 * Holds public rendering settings, defaulting to enabled, a count of 50 and zoom 18.
 */
package com.didi.hawiinav.light.route;

public class RenderConfig {
    public boolean enabled;
    public int maxCount;
    public float zoomLevel;

    public RenderConfig() {
        enabled = true;
        maxCount = 50 ;
        zoomLevel = 18;
    }
}
