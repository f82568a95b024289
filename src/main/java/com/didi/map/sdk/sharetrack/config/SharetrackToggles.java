/*
 * Reads sharetrack feature switches from Apollo experiments, querying ApolloClient on every call
 * without any local caching. Three boolean toggles return an experiment's enabled state. The navi
 * voice experiment also supplies the speak and timeout parameters, and each falls back to a
 * default when the experiment is off.
 */
package com.didi.map.sdk.sharetrack.config;

import com.didichuxing.apollo.sdk.ApolloClient;
import com.didichuxing.apollo.sdk.ExperimentResult;

public class SharetrackToggles {

    private static final String UPLOAD_DRIVER_STATUS_PUSH_KEY = "android_upload_driver_status_use_push";
    private static final String ANCHORPOINT_UPLOAD_TOGGLE_KEY = "driver_android_anchorpoint_upload_toggle";
    private static final String NAVI_VOICE_NEW_KEY = "navi_start_voice_new";

    public static boolean isAnchorpointUploadEnabled() {
        return ApolloClient.getExperiment(ANCHORPOINT_UPLOAD_TOGGLE_KEY).isEnabled();
    }

    public static boolean isUploadDriverStatusUsePush() {
        return ApolloClient.getExperiment(UPLOAD_DRIVER_STATUS_PUSH_KEY).isEnabled();
    }

    public static boolean isNaviVoiceNew() {
        return ApolloClient.getExperiment(NAVI_VOICE_NEW_KEY).isEnabled();
    }

    public static int getNaviVoiceSpeak() {
        int speak = 0;
        ExperimentResult experimentResult = ApolloClient.getExperiment(NAVI_VOICE_NEW_KEY);
        if (experimentResult.isEnabled()) {
            speak = experimentResult.getConfig().getValue("speak", 0);
        }
        return speak;
    }

    public static int getNaviVoiceTimeout() {
        // The same default applies when the experiment is disabled and, as getValue's fallback,
        // when the timeout key is absent.
        int timeout = 600000;
        ExperimentResult experimentResult = ApolloClient.getExperiment(NAVI_VOICE_NEW_KEY);
        if (experimentResult.isEnabled()) {
            timeout = experimentResult.getConfig().getValue("timeout", 600000);
        }
        return timeout;
    }

    public static int getVersion() {
        // A fixed value that does not depend on any experiment.
        return 1;
    }
}
