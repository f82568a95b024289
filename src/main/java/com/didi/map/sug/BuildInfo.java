/*
 * Fixed build metadata for the sug package: a release build with debug and logging off, an empty
 * flavor, and a version name and code.
 */
package com.didi.map.sug;

/**
 * Build metadata constants
 */
public final class BuildInfo {

    public static final String PACKAGE_NAME = "com.didi.map.sug";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0.96.004";
    public static final int VERSION_CODE = 1;
    public static final String FLAVOR = "";
    public static final boolean DEBUG = false;
    public static final boolean LOG_ENABLED = false;
}
