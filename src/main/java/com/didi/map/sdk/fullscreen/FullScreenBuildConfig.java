/*
 * Compile-time constants for the fullscreen module: a release build with debugging off, no flavor,
 * version code 1, named 1.0.
 */
package com.didi.map.sdk.fullscreen;

public final class FullScreenBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.map.sdk.fullscreen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
