// Stand-in for the remote-config (Apollo) SDK: the state of one toggle (on or not, its experiment),
// under every name the app reads it by.
package com.didichuxing.apollo.sdk;

/**
 * One toggle's fixed state: the name, on/off flag and experiment set by the constructor. Every
 * boolean getter returns that flag, and every Experiment getter returns that experiment.
 */
public final class ExperimentResult extends neheetdurhrdhskwfexta implements IToggle {
    private final String name;
    private final boolean allow;
    private final Experiment experiment;

    ExperimentResult(String name, boolean allow, Experiment experiment) {
        this.name = name;
        this.allow = allow;
        this.experiment = experiment;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    public boolean isAllow() {
        return allow;
    }

    public boolean isAllowed() {
        return allow;
    }

    public boolean isHit() {
        return allow;
    }

    public boolean isEnabled() {
        return allow;
    }

    @Override
    public boolean isEnable() {
        return allow;
    }

    public boolean isOn() {
        return allow;
    }

    public boolean isOpen() {
        return allow;
    }

    /** The toggle's value: whether it is on. */
    public Boolean getValue() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }

    public Experiment experiment() {
        return experiment;
    }

    @Override
    public Experiment getParameters() {
        return experiment;
    }

    public Experiment getParams() {
        return experiment;
    }

    public Experiment getConfig() {
        return experiment;
    }

    @Override
    public boolean neheetdurhrdcqvpg() {
        return allow;
    }

    @Override
    public Experiment neheetdurhrdbxslpkj() {
        return experiment;
    }
}
