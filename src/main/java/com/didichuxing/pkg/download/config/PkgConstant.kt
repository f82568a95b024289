/*
 * Holds the compile-time constants for the offline package download code: the update host for each
 * environment, the API paths, local file and cache directory names, the polling interval, and
 * error codes. Most error codes are distinct negative integers, and two string keys cover zip IO
 * and merge failures.
 */
package com.didichuxing.pkg.download.config

/**
 * Every member is a const val, so its value is inlined into each caller at compile time; changing
 * a value requires recompiling the code that uses it.
 */
object PkgConstant {
    // 生产环境下载域名
    const val UPDATE_HOST = "https://offline-pkg.example"

    // 测试环境下载域名
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    // 预发布环境下载域名
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"

    //服务下发离线包地址
    const val DEBUG_API_URL = "/debug"

    /**
     * Like DEBUG_API_URL, this path starts with a slash while the hosts above have no trailing
     * slash, so a host plus a path joins without a doubled slash.
     */
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    //本地日志名称
    const val LOG_NAME = "pkgdownload"

    //本地OfflinePkgConfig名称
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    //本地zip包名称
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    // 本地缓存下载包名称目录
    const val CACHE_DIR = "pkgdownload"

    // 本地缓存临时文件目录
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    //H5
    const val H5 = "h5"

    // 轮询间隔
    const val INTERVAL = 60

    // SDK未初始化
    const val ERROR_NOT_INIT_CODE = -79971

    // SDK初始化错误
    const val ERROR_SDK_INIT_CODE = -79972

    // 请求/资源下载HTTP问题
    const val HTTP_ERROR_CODE = -19977

    // 本地资源未映射
    const val ERROR_LOCAL_UNMAPPED = -59977

    // io操作zip包错误
    const val ERROR_IO_ZIP = "error_io_zip";

    // io操作zip包错误code
    const val ERROR_IO_ZIP_CODE = -49977;

    // 未命中最新包
    const val ERROR_HIT_ZIP_NO_LATEST = -29977

    // 未命中本地
    const val ERROR_HIT_ZIP_NO_EXISTS = -39977

    // 命中zip，但是导致异常
    const val ERROR_HIT_ZIP = -39978

    // 命中zip，但是删除zip包错误
    const val ERROR_DELETE_ZIP = -39980

    // 命中特殊文件，合并失败
    const val ERROR_MERGE_ZIP = "error_merge_zip";

    // 命中特殊文件，合并zip失败code
    const val ERROR_MERGE_ZIP_CODE = -69977;

    // 命中zip，但是magic检查失败
    const val ERROR_HIT_MAGIC_EXCEPTION = -39979

    // 解包错误
    const val ERROR_UNZIP = -9977
}
