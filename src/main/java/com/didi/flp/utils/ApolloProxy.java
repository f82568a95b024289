/*
 * Reads each switch or parameter set from the remote toggle service at call time, so the answers
 * follow the latest toggle state. Each parameter set comes back as a fresh config object. When a
 * toggle is off, that object's fields keep their Java defaults of false and 0.
 */
package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Experiment;

/**
 * Remote switches and parameters of the fused-location provider, read from Apollo on each call;
 * everything is off while its toggle is off.
 */
public class ApolloProxy {

    static final String DRIFT_MODEL_TOGGLE = "loc_flp_drift_model";
    static final String FLP_CONFIG_TOGGLE = "loc_flp_config";
    static final String ESKF_CONFIG_TOGGLE = "loc_eskf_config";
    static final String WIFI_LOCATION_NAV_TOGGLE = "loc_wifi_location_nav";

    /**
     * There is one shared instance, but it holds no state, so every answer comes from a fresh
     * toggle read.
     */
    private static final ApolloProxy INSTANCE = new ApolloProxy();

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    /** Whether the ML drift model runs. */
    public boolean isEnabled() {
        return isAllowed(DRIFT_MODEL_TOGGLE);
    }

    public static boolean isOpenWifiLocationNav() {
        return isAllowed(WIFI_LOCATION_NAV_TOGGLE);
    }

    public FlpConfig getFlpConfig() {
        FlpConfig config = new FlpConfig();
        Experiment e = experiment(FLP_CONFIG_TOGGLE);
        if (e != null) {
            // Flags arrive as integers and only 1 turns a field on, so 0, 2 or a missing parameter
            // leaves it off.
            config.gnssMeasurementsEnabled = e.getParam("gnss_measurements_enabled", 0) == 1;
            config.skipCoordinateConversion = e.getParam("skip_coordinate_conversion", 0) == 1;
        }
        return config;
    }

    public EskfConfig getEskfConfig() {
        EskfConfig config = new EskfConfig();
        Experiment e = experiment(ESKF_CONFIG_TOGGLE);
        if (e != null) {
            config.useGnss = e.getParam("use_gnss", 0) == 1;
            // fusionVersion is passed through unchecked, and it is 0 when absent.
            config.fusionVersion = e.getParam("fusion_version", 0);
            config.is84 = e.getParam("is_84", 0) == 1;
        }
        return config;
    }

    private static boolean isAllowed(String key) {
        return Apollo.getToggle(key).allow();
    }

    private static Experiment experiment(String key) {
        // Returns null when the toggle is off, and the callers then keep their defaults.
        return isAllowed(key) ? Apollo.getToggle(key).getExperiment() : null;
    }

    public static class FlpConfig {
        public boolean gnssMeasurementsEnabled;
        public boolean skipCoordinateConversion;
    }

    public static class EskfConfig {
        public boolean useGnss;
        public int fusionVersion;
        public boolean is84;
    }
}
