package com.fenrano.apollo;

import com.didichuxing.apollo.sdk.ExperimentResult;

/**
 * apollo
 */
public interface ApolloClient {

    /**
     * 获取开关
     * @param toggle toggle key
     * @return experiment result
     */
    ExperimentResult getToggle(String toggle);

    /**
     * 获取开关(带默认值)
     * @param toggle toggle key
     * @param defaultVal default allow
     * @return  experiment result
     */
    ExperimentResult getToggle(String toggle, boolean defaultVal);

}
