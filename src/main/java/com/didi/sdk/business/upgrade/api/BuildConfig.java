package com.didi.sdk.business.upgrade.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.sdk.business.upgrade.api";
  public static final String BUILD_TYPE = "release";
  public static final String KF_NAME = "kf";
  public static final String KF_TAG = "kf";
  public static final String ARM_ALL = "armAll";
  public static final String KF_ARM_ALL = "kfArmAll";
  public static final String HH = "hh";
}
