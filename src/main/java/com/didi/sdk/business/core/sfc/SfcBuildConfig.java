/*
 * Holds fixed build constants for this module: a release build type, the package name, several
 * short tag strings, and debugging switched off.
 */
package com.didi.sdk.business.core.sfc;

public final class SfcBuildConfig {
  public static final String buildType = "release";

  public static final String packageName = "com.didi.sdk.business.core.sfc";

  public static final String kfPrimary = "kf";

  public static final String kfSecondary = "kf";

  public static final String armAll = "armAll";

  public static final String kfArmAll = "kfArmAll";

  public static final String hhTag = "hh";

  public static final boolean debugEnabled = false;
}
