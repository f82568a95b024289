/*
 * Fixed build metadata for the app package, held as compile-time constants that callers inline, so
 * changing a value means recompiling the code that uses it.
 */
package com.didi.map.buildinfo;

public final class AppBuildConfig {
  public static final String PACKAGE_NAME = "com.didi.map.assistant";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.0";

  public static final int VERSION_CODE = 1;

  public static final String EMPTY_SUFFIX = "";

  @Deprecated public static final String LEGACY_PACKAGE_NAME = "com.didi.map.assistant";
}
