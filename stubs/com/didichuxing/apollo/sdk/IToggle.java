// Stand-in for the remote-config (Apollo) SDK: a feature toggle as callers read it.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    String getName();

    boolean allow();

    boolean isEnable();

    Experiment getExperiment();

    Experiment getParameters();
}
