// Stand-in for the remote-config (Apollo) SDK: an experiment whose params map is open to readers.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class ParamExperiment extends Experiment {
    public final Map<String, Object> mParamMap;

    ParamExperiment(String groupName, Map<String, Object> params) {
        super(groupName, params);
        mParamMap = this.params;
    }
}
