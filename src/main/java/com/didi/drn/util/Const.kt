/*
 * Holds the string constants used across the DRN code: base bundle names, the parts of the drn
 * route, and the keys and display labels for timing and tracking events. isDrnSchemePath compares
 * SCHEME_DRN with a parsed Uri scheme. The other values are compile-time constants copied into the
 * code that uses them.
 */
package com.didi.drn.util

object Const {
    const val CONST_IS_FATAL = "isFatal"
    const val CONST_BASE_BUNDLE_NAME = "drn-base"
    const val CONST_BASE_BUNDLE_PREFIX = "drn_base"

    const val SCHEME_DRN = "drn" // 'drn://router/page
    /**
     * The host and the two paths complete the route; the fragment path is the page path plus
     * "/fragment", so a plain prefix test on "/page" matches both.
     */
    const val SCHEME_DRN_HOST="router"
    const val SCHEME_DRN_PATH = "/page"
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"

    const val PAGE_VIEW = "页面访问"
    /**
     * Start and end keys bracket each phase: the engine, base bundle and biz bundle phases. These
     * keys are camelCase, unlike the snake_case keys below.
     */
    const val RENDER_START = "renderStart"
    const val TRACK_END = "end"
    const val OPEN_PAGE_START = "openPageStart"
    const val GET_ENGINE_START = "getEngineStart"
    const val GET_ENGINE_END = "getEngineEnd"
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
    const val RENDER_FINISH = "renderFinish"

    //base bundle下载
    const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle 下载"
    /**
     * Each *_NAME label goes with the snake_case key on the line right after it.
     */
    const val BUNDLE_DOWNLOAD_BASE = "drn_bundle_download_base"
    //base bundle加载
    const val BUNDLE_LOAD_BASE_NAME = "Base Bundle 加载"
    const val BUNDLE_LOAD_BASE = "drn_bundle_load_base"
    //biz bundle下载
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle 下载"
    const val BUNDLE_DOWNLOAD_BIZ = "drn_bundle_download_biz"
    //biz bundle加载
    const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle 加载"
    const val BUNDLE_LOAD_BIZ = "drn_bundle_load_biz"
    //biz bundle下载+获取
    const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle 下载"
    const val BUNDLE_FETCH_BIZ = "drn_bundle_fetch_biz"
    //页面退出
    const val PAGE_QUIT_NAME = "页面退出"
    const val PAGE_QUIT = "drn_page_quit"

    const val PAGE_FCP_NAME = "FCP"
    const val PAGE_FCP = "page_fcp"

    const val PAGE_VIEW_NAME = "pageView"
    const val FCP = "FCP"

}
