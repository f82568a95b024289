/*
 * Reads VDR settings from remote configuration on every call: the toggle for the monitors' events
 * and the ESKF fusion version.
 */
package com.didi.vdr;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.apollo.sdk.Apollo;

/**
 * Settings of the VDR engine.
 */
public class VdrConfig {

    /**
     * Package-visible, so the whole VDR package can use this key.
     */
    static final String OMEGA_TOGGLE = "loc_vdr_omega_enable";

    /** Whether the VDR monitors may send their events. */
    public static boolean isOmegaEnabled() {
        return Apollo.getToggle(OMEGA_TOGGLE).allow();
    }

    /** The ESKF fusion version in use. */
    public static int getEskfVersion() {
        return ApolloProxy.getInstance().getEskfConfig().fusionVersion;
    }
}
