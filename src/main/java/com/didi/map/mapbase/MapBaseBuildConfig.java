/*
 * Build-time constants for this package's release build, with logging disabled and a fixed flavor
 * name.
 */
package com.didi.map.mapbase;

public final class MapBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.didi.map.mapbase";
  public static final boolean ENABLE_LOG = false;
  public static final String FLAVOR = "ralterix";
}
