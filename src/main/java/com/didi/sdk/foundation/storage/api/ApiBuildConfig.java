/*
 * Holds compile-time constants describing this API module's release build: its identifier, flavor,
 * channel and alias, variant names and version, all fixed when the code is built.
 */
package com.didi.sdk.foundation.storage.api;

public final class ApiBuildConfig {
  public static final boolean debug = false;
  public static final String buildType = "release";
  public static final String applicationId = "com.didi.sdk.foundation.storage.api";
  public static final String flavor = "hh";
  public static final String channelAlias = "kf";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
  public static final String fullVariant = "kfArmAll";
  public static final String buildVariant = "armAll";
  public static final String channel = "kf";
}
