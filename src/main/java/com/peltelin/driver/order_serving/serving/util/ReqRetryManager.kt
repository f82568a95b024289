/*
 * Counts retry attempts for a request against a maximum read from an experiment config. After each
 * failure the caller calls retry, checks needRetry, and calls retryFinish to reset the count. The
 * maximum starts at 0, so needRetry stays false until the experiment callback sets it.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ExperimentService
import com.didichuxing.apollo.sdk.Experiment

/**
 * 统一维护请求接口失败时的自动重试功能，可通过Apollo配置修改接口自动重试的最大次数
 */
class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {
    @Volatile
    private var retryMaxCount: Int = 0

    @Volatile
    private var currentRetryCount: Int = 0

    companion object {
        private const val DEFAULT_RETRY_MAX_COUNT: Int = 5
        private const val NO_RETRY_MAX_COUNT: Int = 0
    }

    /**
     * 需要传入一个retry次数的apollo开关名和对应的次数key
     */
    init {
        ExperimentService.get().getExperiment(apolloName) { experiment: Experiment ->
            retryMaxCount = if (experiment.isValid) {
                experiment.getParams().getInt(retryTimesApolloKey,
                        DEFAULT_RETRY_MAX_COUNT)
            } else {
                NO_RETRY_MAX_COUNT
            }
        }

    }

    fun retry() {
        currentRetryCount++

    }

    fun needRetry(): Boolean {
        // For example, with a maximum of 5, this is true for counts 0 through 4.
        return currentRetryCount < retryMaxCount
    }

    fun retryFinish() {
        currentRetryCount = NO_RETRY_MAX_COUNT
    }
}
