package com.didi.onehybrid.util.toggle

import com.didichuxing.apollo.sdk.ApolloClient

object ToggleUtils {
    /**
     * 检查指定的功能开关是否启用
     * @param key 功能开关的键
     * @return 功能开关是否启用
     */
    fun getStatus(key: String?): Boolean {
        return getStatus(key, false)
    }

    /**
     * 检查指定的功能开关是否启用，带有默认值
     * @param key 功能开关的键
     * @param defaultStatus 默认值
     * @return 功能开关是否启用
     */
    fun getStatus(key: String?, defaultStatus: Boolean): Boolean {
        return ApolloClient.getToggle(key, defaultStatus).isEnabled()
    }

    /**
     * 检查实验组中的值是否等于指定值
     * 这个方法适合于实验组值为Int类型的情况
     *
     * @param toggleKey 功能开关的键名
     * @param experimentKey 实验属性的键名
     * @param defaultExperimentValue 默认值
     * @param exactExperimentValue 期望等于的值
     * @return 是否匹配指定值
     */
    fun getApolloExperimentBoolean(toggleKey: String?, experimentKey: String?, defaultExperimentValue: Int, exactExperimentValue: Int): Boolean {
        val result = ApolloClient.getToggle(toggleKey)
        if (result.isEnabled()) {
            val value = result.experiment
                .getParam(experimentKey, defaultExperimentValue)
            // The toggle must be enabled before the experiment is read; a disabled toggle gives
            // false whatever the default equals.
            return value != null && value == exactExperimentValue
        }
        return false
    }

    /**
     * 获取实验值
     * 用于实验组值为Int类型的情况
     *
     * @param toggleKey 键名
     * @param experimentKey 实验属性的键名
     * @param defaultExperimentValue 默认实验值
     * @return 实验值
     */
    fun getApolloExperimentIntValue(toggleKey: String?, experimentKey: String?, defaultExperimentValue: Int): Int {
        val result = ApolloClient.getToggle(toggleKey)
        // A null or disabled toggle returns the caller's default unchanged.
        return if (result != null && result.isEnabled()) {
            result.experiment
                .getParam<Number>(experimentKey, defaultExperimentValue).toInt()
        } else defaultExperimentValue
    }

    /**
     * 获取实验值（String类型）
     * @param toggleKey 键名
     * @param paramKey 实验属性的键名
     * @param defaultExperimentValue 默认实验值
     * @return 实验值
     */
    fun getApolloExperimentStringValue(toggleKey: String?, paramKey: String?, defaultExperimentValue: String): String {
        val result = ApolloClient.getToggle(toggleKey)
        // A null or disabled toggle returns an empty string here, not defaultExperimentValue; only
        // the enabled path falls back to the default.
        return if (result != null && result.isEnabled()) {
            result.experiment
                .getStringParam(paramKey, defaultExperimentValue)
        } else {
            ""
        }
    }

    /**
     * 获取指定实验键值的参数
     * @param toggleKey 功能开关的键
     * @param paramKey 参数的键
     * @param defaultValue 默认值
     * @return 参数值
     */
    fun <T> getApolloExperimentParam(toggleKey: String?, paramKey: String?, defaultValue: T): T {
        val result = ApolloClient.getToggle(toggleKey)
        // No enabled check is made, so the experiment param is read even when the toggle is
        // disabled.
        return result.experiment
            .getParam(paramKey, defaultValue)
    }

    /**
     * 检查指定功能开关实验分组是否是对照组
     * @param toggleKey 功能开关的键
     * @return 功能开关实验分组是否是对照组
     */
    fun hitControlGroup(toggleKey: String?): Boolean {
        val result = ApolloClient.getToggle(toggleKey)
        if (result != null && result.isEnabled()) {
            if (result.experiment != null) {
                val experiment = result.experiment
                // Only an enabled toggle with a non-null experiment whose group name is exactly
                // "control_group" counts as the control group.
                return "control_group" == experiment.groupName
            }
        }
        return false
    }
}
