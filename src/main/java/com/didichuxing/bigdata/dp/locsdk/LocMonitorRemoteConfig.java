/*
 * Reads the NLP drift monitor's thresholds from the Apollo toggle named by DRIFT_CONFIG_TOGGLE and
 * builds a fresh DriftConfig on every call. Callers must handle a null result, which means the
 * monitor is switched off.
 */
package com.didichuxing.bigdata.dp.locsdk;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.ExperimentResult;

/**
 * Remote settings of the location SDK's monitors.
 */
public class LocMonitorRemoteConfig {

    static final String DRIFT_CONFIG_TOGGLE = "locsdk_monitor_drift_nlp";

    /**
     * Thresholds of the NLP drift monitor, or null while its toggle is off. Speeds in m/s, time
     * gaps in ms, distances in m, sampleRate in per mille.
     */
    public static DriftConfig getDriftConfig() {
        ExperimentResult toggle = Apollo.getToggle(DRIFT_CONFIG_TOGGLE);
        // This is checked before the experiment is read, so a disabled toggle yields no thresholds
        // at all.
        if (!toggle.allow()) {
            return null;
        }
        Experiment e = toggle.getExperiment();
        DriftConfig config = new DriftConfig();
        // Each getParam falls back to its default when the experiment lacks the key. For example,
        // with no nlp_min_distance set, nlpMinDistance is 1000 m, while gpsMinDistance defaults to
        // 500 m. The default sampleRate of 1000 per mille is the full rate.
        config.gpsMinSpeed = e.getParam("gps_min_speed", 100);
        config.gpsMinTimeGap = e.getParam("gps_min_time_gap", 5000);
        config.gpsMinDistance = e.getParam("gps_min_distance", 500);
        config.nlpMinSpeed = e.getParam("nlp_min_speed", 100);
        config.nlpMinTimeGap = e.getParam("nlp_min_time_gap", 5000);
        config.nlpMinDistance = e.getParam("nlp_min_distance", 1000);
        config.sampleRate = e.getParam("sample_rate", 1000);
        return config;
    }

    /**
     * Thresholds of the NLP drift monitor.
     */
    public static class DriftConfig {
        public int gpsMinSpeed;
        public int gpsMinTimeGap;
        public int gpsMinDistance;
        public int nlpMinSpeed;
        public int nlpMinTimeGap;
        public int nlpMinDistance;
        public int sampleRate;

        @Override
        public String toString() {
            return "gps(" + gpsMinSpeed + "," + gpsMinTimeGap + "," + gpsMinDistance + ") nlp(" + nlpMinSpeed + ","
                    + nlpMinTimeGap + "," + nlpMinDistance + ") sample=" + sampleRate;
        }
    }
}
