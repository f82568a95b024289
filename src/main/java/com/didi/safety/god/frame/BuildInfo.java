/*
 * Static constants describing how the frame module was built, holding its package name, flavor,
 * version name and code, build type and debug flag.
 */
package com.didi.safety.god.frame;

public final class BuildInfo {
  @Deprecated public static final String LEGACY_PACKAGE_NAME = "com.didi.safety.god.frame";
  public static final String PACKAGE_NAME = "com.didi.safety.god.frame";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "2.0.8.37";
  public static final int VERSION_CODE = 1;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_VERSION = "2.0.8.37";

  public static final boolean DEBUG = false;
}
