package sdk.didi.com.sharewx;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "sdk.didi.com.sharewx";
    public static final String BUILD_TYPE = "release";

}
