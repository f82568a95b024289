/*
 * Exposes the signed-in uid through a single eager instance. It reads the app's UserStore on every
 * call and keeps no copy of its own.
 */
package com.didi.unifylogin.store;

import com.didi.sdk.business.api.UserStore;

/**
 * The signed-in user as the sign-in module sees it: the app's session.
 */
public class LoginStore {
    private static final LoginStore INSTANCE = new LoginStore();

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    /** The uid, or null when signed out. */
    public String getUid() {
        return UserStore.getInstance().getUid();
    }
}
