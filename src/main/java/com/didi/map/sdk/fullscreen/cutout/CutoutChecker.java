/*
 * Decides whether this device model is on a remotely configured list of special cutout models held
 * in an Apollo experiment. The experiment must exist and be enabled. Its os_models parameter is a
 * comma-separated list, and each entry is compared with the model from SafeCollector by exact,
 * case-sensitive equality.
 */
package com.didi.map.sdk.fullscreen.cutout;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.apollo.sdk.ApolloClient;
import com.didichuxing.apollo.sdk.ExperimentResult;
import com.didichuxing.security.safecollector.SafeCollector;

public class CutoutChecker {
    public static boolean isSpecialCutoutModel(Context context) {
        ExperimentResult experiment = ApolloClient.getExperiment(ApolloKeys.APOLLO_KEY_CHECK_MODEL);
        if (experiment == null || !experiment.isEnabled()) {
            return false;
        }

        String config = experiment.getConfig().getValue(ApolloKeys.APOLLO_KEY_PARAM_MODEL, "");
        if (TextUtils.isEmpty(config)) {
            return false;
        }

        String model = SafeCollector.getDeviceModel(context);
        // Entries are not trimmed, so the list A, B yields " B" with a leading space, and a device
        // model B would not match it.
        String[] models = config.split(",");

        for (String specialModel : models) {
            if (TextUtils.equals(model, specialModel)) {
                return true;
            }
        }
        return false;
    }

    private static class ApolloKeys {
        private static final String APOLLO_KEY_CHECK_MODEL = "dolphin_cutout_special_phone_model";
        private static final String APOLLO_KEY_PARAM_MODEL = "os_models";
    }

}
