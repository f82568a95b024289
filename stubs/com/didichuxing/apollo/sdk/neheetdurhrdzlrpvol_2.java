// Stand-in for the remote-config (Apollo) SDK: the obfuscated toggle lookup (same store as ApolloClient).
package com.didichuxing.apollo.sdk;

public final class neheetdurhrdzlrpvol_2 {
    private neheetdurhrdzlrpvol_2() {
    }

    public static neheetdurhrdhskwfexta neheetdurhrdzlrpvol(String name) {
        return Apollo.getToggle(name);
    }

    public static neheetdurhrdhskwfexta neheetdurhrdzlrpvol(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
