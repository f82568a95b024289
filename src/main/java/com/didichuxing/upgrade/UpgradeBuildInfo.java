package com.didichuxing.upgrade;

/**
 * UpgradeSDK构建信息类
 */
public final class UpgradeBuildInfo {

    /**
     * 默认的包名
     */
    public static final String PACKAGE_NAME = "com.didichuxing.upgrade";

    /**
     * 默认的版本名称
     */
    public static final String VERSION_NAME = "1.0";
    /**
     * 构建的类型，比如：release、debug 等
     *
     * @see #FLAVOR_SUFFIX
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 自定义flavor后缀
     */
    public static final String FLAVOR_SUFFIX = "";

    /**
     * 是否是debug版
     */
    public static final boolean DEBUG = false;

    /**
     * 构建信息类中生成的versionCode
     */
    public static final int VERSION_CODE = 1;

    /**
     * 用于标记当前sdk版本号，统计代码中添加了该版本号
     */
    public static final String SDK_VERSION = "2.2.42-androidx";
}
