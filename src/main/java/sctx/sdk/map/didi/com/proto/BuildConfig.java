package sctx.sdk.map.didi.com.proto;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "sctx.sdk.map.didi.com.proto";
    public static final String LIBRARY_PACKAGE_NAME = "sctx.sdk.map.didi.com.proto";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;

}
