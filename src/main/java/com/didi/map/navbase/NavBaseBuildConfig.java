/*
 * Build-time constants for the release build of this navigation base package, with debug switched
 * off.
 */
package com.didi.map.navbase;

public final class NavBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.didi.map.navbase";
}
