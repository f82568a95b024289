/*
 * String constants, each joining a source prefix with a native or third suffix; the class holds
 * only these values and has no behavior.
 */
package com.didi.nav.sdk.common.navigationdata;

public class RouteSourceType {
    public static final String DIDI_NATIVE = "didi-native";
    public static final String AMAP_NATIVE = "amap-native";
    public static final String AMAP_THIRD = "amap-third";
    public static final String SOSO_NATIVE = "soso-native";
    public static final String SOSO_THIRD = "soso-third";
    public static final String BAIDU_THIRD = "baidu-third";
}
