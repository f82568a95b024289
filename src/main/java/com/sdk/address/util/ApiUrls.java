/*
 * Holds base URLs as private constants; only the common base URL can be read from outside, through
 * getCommonUrl.
 */
package com.sdk.address.util;

public class ApiUrls {
    private static final String POI_BASE_URL = "https://poi.map.example";
    private static final String COMMON_BASE_URL = "https://common.example";

    public static String getCommonUrl() {
        return COMMON_BASE_URL;
    }
}
