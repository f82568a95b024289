/*
 * Holds compile-time constants for this tools module's release build: identifier, channel and
 * alias, flavor and variant names; unlike the storage configs, it has no version fields.
 */
package com.didi.sdk.foundation.tools;

public final class ToolsBuildConfig {
  public static final boolean debug = false;
  public static final String buildType = "release";
  public static final String applicationId = "com.didi.sdk.foundation.tools";
  public static final String channel = "kf";
  public static final String channelAlias = "kf";
  public static final String buildVariant = "armAll";
  public static final String fullVariant = "kfArmAll";
  public static final String flavor = "hh";
}
