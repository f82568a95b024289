/*
 * Holds the router adapter's string constants. These are the host and path parts of the DRN route,
 * the parameter keys for the page, bundle, URL list, bundle-manager flag and delegate, and the
 * default container class name.
 */
package com.didi.drn.router.adapter

object Const {
    /**
     * 业务方统一的路由
     */
    const val SCHEME_DRN_HOST = "router"

    const val DRN_DEV_PATH = "dev"

    /**
     * 路由前缀
     */
    const val SCHEME_DRN_PATH = "/page"

    /**
     * DRN 的标识
     */
    const val DRN = "drn"

    const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
    /**
     * container 实现类
     */
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
    /**
     * This class name is a plain string, so moving or renaming that class will not update it.
     */
    const val DRN_DEFAULT_CONTAINER = "com.didi.drn.container.DRNActivity"


    const val DRN_URL_PARAM = "drnUrl"

    /**
     * page
     */
    const val DRN_PAGE_PARAM = "drnPage"

    /**
     * bundle
     */
    const val DRN_BUNDLE_PARAM = "drnBundle"

    /**
     * 是否需要新的bundle管理
     */
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"

    /**
     * DRN all bundle url
     */
    const val DRN_URLS_PARAM = "drnURLs"

    /**
     * 业务自己容器的 DRNDelegate
     */
    const val DRN_DELEGATE_PARAM = "drnDelegate"
}
