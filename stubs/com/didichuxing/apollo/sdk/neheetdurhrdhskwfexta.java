// Stand-in for the remote-config (Apollo) SDK: a toggle result as the obfuscated API names it
// (whether it is on; its experiment). ExperimentResult is the one kind there is.
package com.didichuxing.apollo.sdk;

public abstract class neheetdurhrdhskwfexta {
    public abstract boolean neheetdurhrdcqvpg();

    public abstract Experiment neheetdurhrdbxslpkj();
}
