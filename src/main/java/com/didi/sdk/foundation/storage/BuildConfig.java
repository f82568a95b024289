package com.didi.sdk.foundation.storage;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String buildType = "release";
  public static final String applicationId = "com.didi.sdk.foundation.storage";
  public static final String flavor = "hh";
  public static final String channelAlias = "kf";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
  public static final String fullVariant = "kfArmAll";
  public static final String buildVariant = "armAll";
  public static final String channel = "kf";
}
