// Stand-in for the remote-config (Apollo) SDK: the log of one toggle read.
package com.didichuxing.apollo.sdk.log;

import com.didichuxing.apollo.sdk.ExperimentResult;

public final class ApolloLog {
    public final String name;
    public final ExperimentResult experimentResult;
    /** The experiment group the read fell in. */
    public final String testKey;

    public ApolloLog(String name, ExperimentResult experimentResult, String testKey) {
        this.name = name;
        this.experimentResult = experimentResult;
        this.testKey = testKey;
    }
}
