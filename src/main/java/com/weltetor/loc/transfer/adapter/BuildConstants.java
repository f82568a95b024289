/*
 * Build metadata kept as compile-time constants, which javac copies into every class that reads
 * them, so edits need those callers recompiled.
 */
package com.weltetor.loc.transfer.adapter;

public final class BuildConstants {
    public static final String buildType = "release";

    public static final String packageName = "com.weltetor.loc.transfer.adapter";

    public static final int versionCode = 1;

    public static final String versionName = "1.0";

    public static final String flavor = "";

    public static final boolean debug = false;
}
