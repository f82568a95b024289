/*
 * Compile-time constants recording the module_protocol build, which are its package name, flavor,
 * version name, version code, build type and the false debug flag.
 */
package com.didi.safety.god.module_protocol;

public final class BuildInfo {
  @Deprecated public static final String LEGACY_PACKAGE_NAME = "com.didi.safety.god.module_protocol";
  public static final String PACKAGE_NAME = "com.didi.safety.god.module_protocol";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "0.1.8";
  public static final int VERSION_CODE = -1;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_VERSION = "";

  public static final boolean DEBUG = false;
}
