package com.weltetor.speechalg;

public final class BuildConfig {
    public static final String buildType = "release";

    public static final String packageName = "com.weltetor.speechalg";

    public static final int versionCode = 1;

    public static final String versionName = "0.2.1";

    public static final String flavor = "";

    public static final boolean debug = false;
}
