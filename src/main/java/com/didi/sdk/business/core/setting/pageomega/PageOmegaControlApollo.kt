/*
 * Persists an on/off switch for page Omega reporting that comes from an experiment. Object
 * initialization reads the stored flag once, then registers a listener whose callbacks overwrite
 * that flag in storage, so the getter keeps returning the value read at startup.
 */
package com.didi.sdk.business.core.setting.pageomega

import com.didi.sdk.business.api.ExperimentManager
import com.didi.sdk.business.api.StorageServiceFactory
import com.didichuxing.apollo.sdk.ExperimentResult

/**
 * 页面 Omega 上报开关实验
 */
object PageOmegaControlApollo {

    private const val PAGE_OMEGA_CONTROL = "PAGE_OMEGA_CONTROL"

    /**
     * Must stay above the read below, since property initializers run in declaration order.
     */
    private val mPageOmegaStorage = StorageServiceFactory.getInstance()
        .getStorage("page_omega_control")

    //初始化时读取一次存储的结果，实验回调写入的新值在下次初始化时生效
    private val mPageOmegaControl = mPageOmegaStorage.getBoolean(PAGE_OMEGA_CONTROL, false)

    init {
        ExperimentManager.getInstance()
            .registerListener(
                "hhdriver_page_omega_control"
            ) { result: ExperimentResult? ->
                handleExperiment(
                    result
                )
            }
    }

    /**
     * 返回初始化时读取的开关值
     */
    fun getPageOmegaControl(): Boolean = mPageOmegaControl

    /**
     * 将实验结果写入存储
     */
    private fun handleExperiment(result: ExperimentResult?) {
        // A null or disabled result stores false.
        if (result != null && result.isEnabled) {
            mPageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL, true)
        } else {
            mPageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL, false)
        }
    }

}
