/*
 * Build-time constants for this library's release build, holding the package name twice, an empty
 * extra string, and version code and name.
 */
package com.didi.map.lib;

public final class MapLibBuildConfig {
  /**
   * Same value as PACKAGE_NAME, kept under the older constant name and marked deprecated.
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.didi.map.lib";
  public static final String EXTRA = "";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.didi.map.lib";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
