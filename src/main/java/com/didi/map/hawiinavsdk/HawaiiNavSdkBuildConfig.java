/*
 * Build-time constants for the release build of this navigation SDK package, with debug switched
 * off and an integer version code.
 */
package com.didi.map.hawiinavsdk;

public final class HawaiiNavSdkBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.didi.map.hawiinavsdk";
  public static final int VERSION_CODE = 9520;
}
