/*
 * Build-time constants for the release build of this SDK package, with debug switched off.
 */
package com.didi.map.hawaiisdk;

public final class HawaiiSdkBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.didi.map.hawaiisdk";
}
