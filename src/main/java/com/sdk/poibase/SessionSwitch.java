/*
 * Reads the Apollo toggle anew on each call without caching, so the answer follows the toggle's
 * current state.
 */
package com.sdk.poibase;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * Whether pickup requests carry the user's location session list (Apollo toggle).
 */
public class SessionSwitch {

    static final String TOGGLE = "poi_user_loc_session";

    public static boolean isSessionEnabled() {
        return Apollo.getToggle(TOGGLE).allow();
    }
}
