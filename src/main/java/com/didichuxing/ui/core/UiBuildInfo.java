/*
 * Holds fixed build constants for this UI package: its package name, the release build type, an
 * empty flavor suffix, debug turned off and version 1.
 */
package com.didichuxing.ui.core;

/**
 * 构建信息类
 */
public final class UiBuildInfo {

    /**
     * 默认的包名
     */
    public static final String PACKAGE_NAME = "com.didichuxing.ui.core";
    /**
     * Version name, paired with VERSION_CODE below.
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * 构建的类型，比如：release、debug 等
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
}
