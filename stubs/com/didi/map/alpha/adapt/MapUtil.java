// Stand-in for the map SDK (a renderer is not rebuilt): the User-Agent its requests carry.
package com.didi.map.alpha.adapt;

public class MapUtil {
    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
