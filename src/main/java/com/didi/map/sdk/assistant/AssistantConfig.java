/*
 * Compile-time constants for the assistant SDK's server address, API version, role and build
 * flags, inlined into the code that uses them.
 */
package com.didi.map.sdk.assistant;

public final class AssistantConfig {
    public static final String POI_BASE_URL = "https://poi.map.example";
    /**
     * Same string as POI_BASE_URL, so both always name one host.
     */
    public static final String POI_SERVER_URL = POI_BASE_URL;
    public static final String API_VERSION = "1.0";
    public static final String ROLE = "driver";
    public static final String SDK_VERSION_NAME = "0.0.511.1";
    public static final String PACKAGE_NAME = "com.didi.map.sdk.assistant";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final String EMPTY = "";

    public static final int VERSION_CODE = 1;

}
