/*
 * Constant build metadata for the protocol module, giving its package name, version name, version
 * code, build type and a fixed debug flag.
 */
package com.didi.safety.god.business_protocol;

public final class BuildInfo {
  @Deprecated public static final String LEGACY_PACKAGE_NAME = "com.didi.safety.god.business_protocol";
  public static final String PACKAGE_NAME = "com.didi.safety.god.business_protocol";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "2.0.8.39";
  public static final int VERSION_CODE = -1;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_VERSION = "";

  public static final boolean DEBUG = false;
}
