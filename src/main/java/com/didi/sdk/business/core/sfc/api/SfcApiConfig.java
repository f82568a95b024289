/*
 * Holds the same set of fixed build constants as the core module's config, but with the api
 * package name; every value is a compile-time constant.
 */
package com.didi.sdk.business.core.sfc.api;

public final class SfcApiConfig {
  public static final String buildType = "release";

  public static final String packageName = "com.didi.sdk.business.core.sfc.api";

  public static final String kfPrimary = "kf";

  public static final String kfSecondary = "kf";

  public static final String armAll = "armAll";

  public static final String kfArmAll = "kfArmAll";

  public static final String hhTag = "hh";

  public static final boolean debugEnabled = false;
}
