/*
 * Fixed build metadata for this module: package name, flavor, version name and code, build type
 * and a debug flag.
 */
package com.didi.safety.god;

public final class BuildInfo {
  @Deprecated public static final String LEGACY_PACKAGE_NAME = "com.didi.safety.god";
  public static final String PACKAGE_NAME = "com.didi.safety.god";
  public static final String FLAVOR = "didi";
  public static final String VERSION_NAME = "5.1.49.66";
  public static final int VERSION_CODE = 1;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_VERSION = "5.1.49.66";

  /**
   * Like the other constants here, this is a compile-time constant, so its value is copied into
   * any class that reads it.
   */
  public static final boolean DEBUG = false;
}
