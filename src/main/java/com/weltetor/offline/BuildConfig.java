package com.weltetor.offline;

public final class BuildConfig {
  public static final String buildType = "release";

  public static final String packageName = "com.weltetor.speechoffline";

  public static final int versionCode = 1;

  public static final String versionName = "0.1.5.6";

  public static final String flavor = "";

  public static final boolean debug = false;
}
