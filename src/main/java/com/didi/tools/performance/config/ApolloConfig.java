/*
 * Reads switches from the "app_speed_monitor" Apollo experiment. Each method fetches the
 * experiment again on every call, reads one parameter only when the experiment is hit, logs the
 * outcome and returns it. When the experiment is not hit, the methods return their defaults: an
 * empty config string or false.
 */
package com.didi.tools.performance.config;

import com.didi.tools.performance.scheme.log.PerfLogger;
import com.didichuxing.apollo.sdk.ApolloClient;
import com.didichuxing.apollo.sdk.ExperimentResult;

public class ApolloConfig {

    public static String getNetConfig() {
        ExperimentResult experimentResult = ApolloClient.getExperiment("app_speed_monitor", false);
        boolean isHit = experimentResult.isHit();
        String netConfig = "";
        if (isHit) {
            // page_config is returned as stored; if the parameter is absent, the empty-string
            // default is used instead.
            netConfig = (String) experimentResult.getParams().get("page_config", "");
        }
        PerfLogger.getInstance().log("runtime-page ", "apollo netConfig  " + netConfig);
        return netConfig;
    }

    public static boolean isPageSpeedEnable() {
        ExperimentResult experimentResult = ApolloClient.getExperiment("app_speed_monitor", false);
        boolean isHit = experimentResult.isHit();
        boolean isEnable = false;
        if (isHit) {
            // The flag is held as a string, and only exactly "1" enables it, so "0", "true" or an
            // absent parameter all leave it false.
            isEnable = ((String)experimentResult.getParams().get("is_page_speed_enable", "0")).equals("1");
        }
        PerfLogger.getInstance().log("runtime-page ", "apollo isPageSpeedEnable  " + isEnable);
        return isEnable;
    }

    public static boolean isLaunchSpeedEnable() {
        ExperimentResult experimentResult = ApolloClient.getExperiment("app_speed_monitor", false);
        boolean isHit = experimentResult.isHit();
        boolean isEnable = false;
        if (isHit) {
            isEnable = ((String)experimentResult.getParams().get("is_launch_speed_enable", "0")).equals("1");
        }
        PerfLogger.getInstance().log("runtime-page ", "apollo isLaunchSpeedEnable  " + isEnable);
        return isEnable;
    }
}
